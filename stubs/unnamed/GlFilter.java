// Stand-in for the Omoshiroi GL library's shader filter. OpenGL does not run on the host, so the
// shader asset is not read or compiled and the GL steps do nothing.
package unnamed;

import android.content.Context;

public class GlFilter extends AbsFilter {
    public final String fragmentShaderAsset;
    public int width;
    public int height;
    public Program shader = new Program();
    public Quad program = new Quad();

    public GlFilter(Context context, String fragmentShaderAsset) {
        this.fragmentShaderAsset = fragmentShaderAsset;
    }

    public void useProgram() {
    }

    public void setFloat(int programId, String uniform, float value) {
    }

    public void draw(int textureId) {
    }

    public static class Program {
        public int programId;
        public int inputTextureLocation;
    }

    public static class Quad {
        public void draw() {
        }
    }
}
