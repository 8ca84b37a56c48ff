/*
 * Extends the framebuffer filter with five uniform handles, two textures loaded through the app
 * context and three tuning floats, all set when the program is initialised. Destroying the program
 * releases both textures after the parent's own cleanup.
 */
package app.gl.filter.blur;

import android.content.Context;
import android.opengl.GLES30;
import opengl.util.GlUtils;
import app.gl.filter.shader.FramebufferFilter;
import app.text.codec.TextDecoder;
import text.codec.StringDecoder;

public class BlurProgram
        extends FramebufferFilter {
    public int sizeLocation;
    public int offsetLocation;
    public int textureLocation;
    public int bufferTexture;
    public int positionLocation2;
    public int alphaLocation;
    public int secondBufferTexture;

    public float strength;
    public float threshold;
    public float outputScale;

    public BlurProgram(Context context, String shader1, String shader2) {
        super(context, shader1, shader2);
    }

    @Override
    public void initProgram() {
        super.initProgram();

        positionLocation2 = GLES30.glGetUniformLocation(this.program, TextDecoder.decode(new byte[]{}, 30));

        offsetLocation = GLES30.glGetUniformLocation(this.program, TextDecoder.decode(new byte[]{}, 225));
        sizeLocation = GLES30.glGetUniformLocation(this.program, TextDecoder.decode(new byte[]{}, 87));
        alphaLocation = GLES30.glGetUniformLocation(this.program, TextDecoder.decode(new byte[]{}, 5));
        textureLocation = GLES30.glGetUniformLocation(this.program, StringDecoder.decode(new byte[]{}, 37));

        bufferTexture = GlUtils.loadTexture(context, TextDecoder.decode(new byte[]{}, 151));
        secondBufferTexture = GlUtils.loadTexture(context, TextDecoder.decode(new byte[]{}, 195));

        // These defaults are reset on every initProgram call, so values set earlier are
        // overwritten when the program is rebuilt.
        this.strength = 1.040816F;
        this.threshold = 0.01960784F;
        this.outputScale = 1;
    }

    @Override
    public void destroyProgram() {
        super.destroyProgram();
        // Deletes exactly the two handles from initProgram; if initProgram never ran, both are
        // still 0, which glDeleteTextures skips.
        GLES30.glDeleteTextures(2, new int[]{bufferTexture, secondBufferTexture}, 0);
    }
}
