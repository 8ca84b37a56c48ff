/*
 * Fetches the hot-news list, trims it to eight pages and stores it on a widget catalog object. It
 * then refreshes every hot widget on the main thread. It overrides delayFor and doWork from
 * AbstractToggleState.
 */
package app.news.widget.hot.worker

import app.ad.sdk.click.CpuAdLoader
import app.ad.sdk.click.loadHotCoroutine
import app.network.state.AbstractToggleState
import app.news.holder.ServiceHolder
import app.news.widget.HotWidgetUpdater
import app.transition.model.PageInfo
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.LogTag
import security.strings.ByteDecoder
import security.text.StringDecoder

class HotNewsWorker : AbstractToggleState() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 51)
        }
    }

    override fun delayFor(errorTimes: Int): Long {
        // Makes sure the shared service holder is initialised
        ServiceHolder.serviceLazy.value
        // Always 10 * 60 * 1000 = 600000 ms, whatever errorTimes is.
        return 10 * 60 * 1000L
    }

    override suspend fun doWork(): Boolean {
        LogTag.info(ByteDecoder.decode(byteArrayOf(), 211), ByteDecoder.decode(byteArrayOf(), 186))
        val loader = CpuAdLoader.instanceLazy.value
        // The load runs on the IO dispatcher, and a null _value flows on as no pages.
        val hotList: List<PageInfo>? = withContext(Dispatchers.IO) {
            loader.loadHotCoroutine()
        }._value
        val catalog = HotWidgetProvider.Companion.create()
        var finalPages = hotList
        // A list of 12 pages becomes its first 8, while null or shorter lists stay as they are.
        if ((hotList?.size ?: 0) > 8) {
            finalPages = hotList?.subList(0, 8)
        }

        // level is 3 with at least one page and 2 otherwise, and title falls back to an empty
        // string.
        catalog.level = if (finalPages?.isNotEmpty() == true) 3 else 2
        catalog.items = finalPages
        val first = finalPages?.getOrNull(0)
        catalog.title = first?.description ?: ""
        // The widgets are refreshed after the catalog is filled. doWork returns true whatever the
        // two calls return.
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyHotListChanged()
        }
        return true
    }
}
