/*
 * Supplies DEFAULT_INDEX, which GlUtils uses as a texture array index and mip level, and runs a
 * series of decoder calls the first time the class is initialized.
 */
package opengl.util;

import app.support.strings.codec.core.StringDecoder;
import shared.text.TextDecoder;

public class StringPool {

    /**
     * Assigned in the static block, not by an initializer, so it is not a compile-time constant
     * and every first read initializes the class. It must stay 0, because loadTexture uses it to
     * index a one-element array and as the upload level.
     */
    public static final int DEFAULT_INDEX;

    // Runs the decoders once at class load; the results are not kept.
    static {
        DEFAULT_INDEX = 0;
        StringDecoder.decode(new byte[]{}, 11);
        StringDecoder.decode(new byte[]{}, 74);
        StringDecoder.decode(new byte[]{}, 242);
        TextDecoder.decode(new byte[]{}, 99);
        StringDecoder.decode(new byte[]{}, 166);
        StringDecoder.decode(new byte[]{}, 184);
        StringDecoder.decode(new byte[]{}, 168);
        StringDecoder.decode(new byte[]{}, 31);
        StringDecoder.decode(new byte[]{}, 178);
        TextDecoder.decode(new byte[]{}, 109);
        TextDecoder.decode(new byte[]{}, 16);
        StringDecoder.decode(new byte[]{}, 216);
        TextDecoder.decode(new byte[]{}, 26);
        TextDecoder.decode(new byte[]{}, 214);
        TextDecoder.decode(new byte[]{}, 51);
        TextDecoder.decode(new byte[]{}, 225);
        StringDecoder.decode(new byte[]{}, 227);
        TextDecoder.decode(new byte[]{}, 91);
        TextDecoder.decode(new byte[]{}, 149);
        TextDecoder.decode(new byte[]{}, 179);
        StringDecoder.decode(new byte[]{}, 197);
    }
}
