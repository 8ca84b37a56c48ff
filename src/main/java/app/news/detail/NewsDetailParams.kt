/*
 * Supplies the news screen's view model and builds the parameter object for the DP news SDK
 * widget. `buildParams` obtains a params object, turns on `allowDetailShowLock` and attaches the
 * listener. Every object it builds gets the same listener instance, created once per view model.
 * The listener forwards each SDK callback to its base class and then writes a log entry.
 */
package app.news.detail

import app.common.strings.codec.core.StringCodec
import permission.LogTag
import app.base3.ApiViewModel
import app.news.data.impl.config.NewsConfigRepository
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener

class NewsDetailParams : ApiViewModel() {

    companion object {
        private val TAG = StringCodec.decode(byteArrayOf(), 8)
    }

    var category: String? = null
    /**
     * This holds a `Lazy` wrapper, not the repository itself. Callers must read `.value`, and the
     * repository is only built on that first read.
     */
    val newsService = lazy { NewsConfigRepository() }
    val listener = NewsListener()

    /**
     * Each call returns a params object obtained afresh. The listener attached to it is not new:
     * it is the single field instance.
     */
    fun buildParams(): DPWidgetNewsParams {
        val scene = DPWidgetNewsParams.obtain()
        scene.allowDetailShowLock(true)
        scene.listener(listener)
        return scene
    }

    /**
     * Declared nested rather than inner, so the listener keeps no reference to the view model that
     * owns it.
     */
    class NewsListener : IDPNewsListener() {

        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            // The base handler runs before logging. The map may be null and is not read here.
            super.onDPNewsDetailEnter(map)
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 5),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 234)
            )
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            super.onDPNewsDetailExit(map)
            LogTag.info(
                StringCodec.decode(byteArrayOf(), 104),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 71)
            )
        }

        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            super.onDPNewsItemClick(map)
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 150),
                StringCodec.decode(byteArrayOf(), 227)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 123),
                StringCodec.decode(byteArrayOf(), 40)
            )
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            LogTag.info(
                StringCodec.decode(byteArrayOf(), 86),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 152)
            )
        }
    }
}
