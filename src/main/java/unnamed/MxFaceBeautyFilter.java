/*
 * An OpenGL ES 2.0 face beauty pass using the mx_face_beauty shader. draw activates the program,
 * sets the one-pixel step uniforms, binds the input texture to unit 0, sets the viewport to the
 * filter size and draws.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public class MxFaceBeautyFilter extends GlFilter {

    public MxFaceBeautyFilter(Context context) {
        super(context, "filter/fsh/mx/mx_face_beauty.glsl");
    }

    @Override
    public void draw(int textureId) {
        useProgram();

        // One texel in 0..1 texture coordinates; a width of 720 gives about 0.00139.
        setFloat(shader.programId, "stepSizeX", 1.0f / width);
        setFloat(shader.programId, "stepSizeY", 1.0f / height);

        GlTextureUtil.bindTexture(textureId, GLES20.GL_TEXTURE0, shader.inputTextureLocation, 0);

        GLES20.glViewport(0, 0, width, height);

        program.draw();
    }
}
