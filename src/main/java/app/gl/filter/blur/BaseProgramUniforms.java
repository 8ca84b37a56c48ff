/*
 * Extends the framebuffer filter with three uniform handles, looked up by name once the shader
 * program is built, and a scale factor that each program initialisation resets to 1.
 */
package app.gl.filter.blur;

import android.content.Context;
import android.opengl.GLES20;
import app.gl.filter.shader.FramebufferFilter;
import app.text.codec.TextDecoder;
import text.codec.StringDecoder;

public class BaseProgramUniforms
        extends FramebufferFilter {
    public int widthLocation;
    public int heightLocation;
    public int sizeLocation;
    public float scale;

    public BaseProgramUniforms(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void initProgram() {
        super.initProgram();

        // Uniform names come from decoder calls; a name the linked program lacks yields -1, which
        // GL uniform setters ignore.
        sizeLocation = GLES20.glGetUniformLocation(program, TextDecoder.decode(new byte[]{}, 170));
        widthLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 137));
        heightLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 66));

        scale = 1;
    }
}
