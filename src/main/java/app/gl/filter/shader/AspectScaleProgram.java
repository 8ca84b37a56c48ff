/*
 * Wraps a framebuffer filter whose shaders, by default, come from two app assets, and feeds it
 * width and height uniforms that hold the reciprocal of a given size. A zero size sets its uniform
 * to 0 instead of dividing by zero.
 */
package app.gl.filter.shader;

import android.content.Context;
import android.opengl.GLES20;
import app.text.codec.TextDecoder;
import opengl.util.GlUtils;
import text.codec.StringDecoder;

public class AspectScaleProgram
        extends FramebufferFilter {
    public int widthLocation;
    public int heightLocation;
    public float defaultScale = 1;
    public float width;
    public float height;

    public AspectScaleProgram(Context context) {
        super(context,
                GlUtils.readAssetText(context, TextDecoder.decode(new byte[]{}, 52)),
                GlUtils.readAssetText(context, TextDecoder.decode(new byte[]{}, 235)));
    }

    @Override
    public void initProgram() {
        super.initProgram();

        widthLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(new byte[]{}, 143));
        heightLocation = GLES20.glGetUniformLocation(program, TextDecoder.decode(new byte[]{}, 17));
    }

    /**
     * Example: setSize(0, 480) with defaultScale 1 sends 0 for width and 1/480, about 0.00208, for
     * height.
     */
    public void setSize(float width, float height)
    {
        this.width = width;
        this.height = height;

        if(width != 0)
            setUniformFloat(widthLocation, defaultScale / width);
        else
            setUniformFloat(widthLocation, 0);

        if(this.height != 0)
            setUniformFloat(heightLocation, defaultScale / this.height);
        else
            setUniformFloat(heightLocation, 0);
    }

    public AspectScaleProgram(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
