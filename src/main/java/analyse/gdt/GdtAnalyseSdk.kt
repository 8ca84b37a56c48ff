/*
 * Provides an SdkAnalyse that ARouter can find by its route path; init ignores the context and
 * adds a new GdtEventListener to EventDispatcher on every call.
 */
package analyse.gdt

import android.content.Context
import app.platform.analyse.gdt.GdtEventListener
import app.proxy.cache.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseSdk : SdkAnalyse {

    /**
     * Registers the GDT listener with the event dispatcher.
     */
    override fun init(context: Context?) {
        EventDispatcher.addListener(GdtEventListener())
    }

}
