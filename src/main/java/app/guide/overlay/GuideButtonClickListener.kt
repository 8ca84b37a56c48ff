/*
 * Forwards a click on the highlighted target to the anchor view, then reports an event whose
 * parameters carry the guide type as text.
 */
package app.guide.overlay

import android.view.View
import app.proxy.cache.EventDispatcher
import app.util.text.helper.TextBuilderUtil
import support.codec.StringDecoder

class GuideButtonClickListener(
    private val host: GuideShowLambda
) : View.OnClickListener {
    override fun onClick(v: View) {
        host.host.view.performClick()
        val str = host.host.holder.factory.guideType.toString()
        val params = TextBuilderUtil.createParams(byteArrayOf(), 177, str)
        // The same guide type string is also put under a second key, in addition to the one passed
        // to createParams.
        params.put(StringDecoder.decode(byteArrayOf(), 34), str)
        TextBuilderUtil.report(byteArrayOf(), 74, EventDispatcher, params)
    }
}
