// Stand-in for the Omoshiroi GL library's texture helper. OpenGL does not run on the host, so
// binding does nothing.
package unnamed;

public class GlTextureUtil {
    public static void bindTexture(int textureId, int textureUnit, int uniformLocation, int unitIndex) {
    }
}
