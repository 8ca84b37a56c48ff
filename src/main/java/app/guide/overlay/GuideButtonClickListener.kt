package app.guide.overlay

import android.view.View
import app.stat.core.report.EventReporter
import app.util.text.helper.TextBuilderUtil
import com.vellafen.module.quavilor.manager.QuavilorGuide
import support.codec.StringDecoder

class GuideButtonClickListener(
    private val host: GuideShowLambda
) : View.OnClickListener {
    override fun onClick(v: View) {
        host.host.anchorView.performClick()
        val str = (host.host.dialog.containerItem.value as QuavilorGuide).guideType.toString()
        val params = TextBuilderUtil.createParams(byteArrayOf(), 177, str)
        params.put(StringDecoder.decode(byteArrayOf(), 34), str)
        TextBuilderUtil.report(byteArrayOf(), 74, EventReporter, params)
    }
}
