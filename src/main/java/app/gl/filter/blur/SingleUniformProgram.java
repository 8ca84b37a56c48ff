/*
 * Builds a framebuffer filter from a decoded string as vertex shader and a fragment shader read
 * from an app asset, then records one extra uniform handle once the program is set up.
 */
package app.gl.filter.blur;

import android.content.Context;
import android.opengl.GLES30;
import opengl.util.GlUtils;
import app.gl.filter.shader.FramebufferFilter;
import app.text.codec.TextDecoder;
import text.codec.StringDecoder;

public class SingleUniformProgram extends FramebufferFilter {
    public int uniformLocation2;

    public SingleUniformProgram(Context context) {
        super(context,
                StringDecoder.decode(new byte[]{}, 156),
                GlUtils.readAssetText(context, TextDecoder.decode(new byte[]{}, 95))
        );
    }

    @Override
    public void initProgram() {
        super.initProgram();

        uniformLocation2 = GLES30.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 243));
    }
}
