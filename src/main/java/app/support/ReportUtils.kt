/*
 * Opens web pages through WebRouter for reports and feedback. Each URL joins fixed string pieces
 * with an integer from the AssetLoader settings, the app_name string resource and the value from
 * AppProxy.getChannel. The two actions follow the same steps and differ only in their string
 * pieces.
 */
package app.support

import app.R
import app.framework.AppComponentHolder
import app.proxy.cache.AppProxy
import app.web2.WebRouter

object ReportUtils {

    /**
     * Reading this value starts the shared AssetLoader on first use; a value that does not parse
     * as an Int gives 1.
     */
    fun readIntSetting(): Int {
        return AssetLoader.moduleLazy.value[o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 220)].toIntOrNull() ?: 1
    }

    fun sendReport() {
        val url = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 76) + readIntSetting() +
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 168) +
                AppComponentHolder.baseAppComponent.context().getString(R.string.app_name) +
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 67) +
                AppProxy.getChannel()

        // The route gets a null first argument and, besides the URL, two fixed strings in
        // RouteParams.
        WebRouter.launch(null, WebRouter.RouteParams(url,
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 255),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 254)))
    }

    fun sendFeedback() {
        val url = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 168) + readIntSetting() +
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 231) +
                AppComponentHolder.baseAppComponent.context().getString(R.string.app_name) +
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 127) +
                AppProxy.getChannel()

        WebRouter.launch(null, WebRouter.RouteParams(url,
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 89),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 25)))}

}
