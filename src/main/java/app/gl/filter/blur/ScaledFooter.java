/*
 * Builds a two-program filter group whose two program texts are both read from assets, with each
 * asset name produced by the string decoder.
 */
package app.gl.filter.blur;

import android.content.Context;

import opengl.util.GlUtils;
import stringcodec.runtime.StringDecoder;

public class ScaledFooter extends DualFilterGroup {

    public ScaledFooter(Context context) {
        super(context, GlUtils.readAssetText(context,
                StringDecoder.decode(new byte[]{}, 23)),
                GlUtils.readAssetText(context, StringDecoder.decode(new byte[]{}, 47)));
    }
}
