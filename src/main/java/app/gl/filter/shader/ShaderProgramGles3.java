/*
 * Creates a framebuffer filter whose vertex and fragment sources are read from two app assets, and
 * stores one uniform location looked up after the parent has set up the program.
 */
package app.gl.filter.shader;

import android.content.Context;
import android.opengl.GLES30;
import opengl.util.GlUtils;
import text.codec.StringDecoder;

public class ShaderProgramGles3 extends FramebufferFilter {
    public int uniformOffset;
    public ShaderProgramGles3(Context context) {
        super(context, GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 81)),
                GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 70)));
    }

    @Override
    public void initProgram() {
        super.initProgram();
        uniformOffset = GLES30.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 52));
    }
}
