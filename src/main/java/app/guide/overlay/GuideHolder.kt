/*
 * View model that holds the guide currently shown, a lazily built QuavilorGuide factory, and an
 * online-config check that decides whether a guide may appear.
 */
package app.guide.overlay

import app.config.online.OnlineConfig
import app.config.online.OnlineConfigData
import app.runtime.text.codec.strings.StringDecoder
import app.ui.base2.BaseViewModel2
import com.mc.cpyr.guide.Guide
import com.vellafen.module.quavilor.manager.QuavilorGuide

class GuideHolder : BaseViewModel2() {

    var guide: Guide? = null

    val factory: QuavilorGuide by lazy { QuavilorGuide() }
    fun shouldShowGuide(): Boolean {
        val config: OnlineConfigData? = OnlineConfig.getConfig()
        // Because this compares with false, a null config or msgConfig yields false, so no guide
        // is shown.
        return config?.msgConfig?.isAlternateSdkType() == false
    }

    fun dismissGuide() {
        guide?.dismiss()
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 142)
    }
}
