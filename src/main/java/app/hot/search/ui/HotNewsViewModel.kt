/*
 * Loads hot-news pages for the current category on the IO dispatcher and posts each result to
 * refreshResult for a reset or to loadMoreResult otherwise. fillItems separately splices an ad
 * entry into a page list at fixed gaps. It carries firstPage and offset between calls so the gaps
 * stay even across pages. Call it with refresh true for the first page.
 */
package app.hot.search.ui

import app.transition.model.PageInfo
import app.transition.model.PageLifecycleListener
import permission.RequestConfig
import app.functional.TaggedValue
import app.base3.ApiViewModel
import app.news.impl.feed.ads.CpuFeedHolder
import app.news.data.impl.config.ConfigHolder
import app.ad.sdk.click.CpuAdLoader
import app.ad.sdk.click.loadHotNewsCoroutine
import app.base.ad.feed.FeedAdManager
import app.model.EntryKey
import app.security.text.codec.impl.StringCipher
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotNewsViewModel(
    private val configHolder: ConfigHolder
): ApiViewModel() {

    /**
     * Count of items after the last inserted ad entry, carried into the next fillItems call so the
     * next gap continues across the page boundary.
     */
    var offset = 0
    val refreshResult: MutableLiveData<TaggedValue<List<PageInfo>>> = MutableLiveData()
    val loadMoreResult: MutableLiveData<TaggedValue<List<PageInfo>>> = MutableLiveData()

    private var currentPage = AtomicInteger(0)
    private var firstPage = true // 是否第一页

    var pageListener: PageLifecycleListener? = null

    var keyword = ""
    var category = ""

    /** The ad slot of the list's ad rows, and the handler that fills them. */
    var showFeedAd = ""
    var feedAdHandler: FeedAdManager.FeedAdHandler? = null

    companion object {
        init {
            // Runs the string decoders once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 93)
            StringCipher.decrypt(byteArrayOf(), 44)
        }
    }

    fun pageSize(): Int {
        return if (firstPage) RequestConfig.value.retryCount else RequestConfig.value.maxRetries
    }

    fun fillItems(refresh: Boolean, pages: List<Any>): List<Any> {
        val items = pages.toMutableList()
        if (refresh) {
            firstPage = true
            offset = 0
        }
        // Example with a first size of 3, a later size of 5 and ten items: entries go in at 3 and
        // then 9, position ends at 15, and offset becomes 12-10=2, so the next page's first entry
        // goes at index 3.
        var position = pageSize() - offset
        if (position < 0) {
            position = 0
        }

        while (position < items.size) {
            val infoPage = EntryKey(StringDecoder.decode(byteArrayOf(), 14), CpuFeedHolder.primaryRenderer(), CpuFeedHolder.fallbackRenderer())
            items.add(position, infoPage)
            firstPage = false
            position += pageSize() + 1
        }

        offset = items.size - (position - pageSize())

        return items
    }

    fun loadHotNews(reset: Boolean) {
        launch {
            // A reset always requests page 1, and currentPage moves to nextPage only when
            // result.isUnset() holds.
            val nextPage = if (reset) 1 else currentPage.get() + 1
            val loader = configHolder.service.value
            val result = withContext(Dispatchers.IO) {
                loader.loadHotNewsCoroutine(nextPage, category)
            }
            if (result.isUnset()) {
                currentPage.set(nextPage)
            }

            if (reset) {
                refreshResult.value = result
            } else {
                loadMoreResult.value = result
            }
        }
    }
}
