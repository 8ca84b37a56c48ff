/*
 * Holds the state of one channel tab screen: its type, category, lifecycle controller and the
 * loaded channel list. loadChannels fills newsList by passing it to the repository inside launch.
 * When the view model is cleared and type is 0, the news cache is loaded with null.
 */
package app.news.multi

import app.base3.ApiViewModel
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.news.binder.PageTracker
import app.transition.model.PageInfo
import permission.RequestConfig
import app.transition.model.KeyValue
import app.transition.model.PageLifecycleListener
import app.news.cache.NewsCacheManager
import app.news.repository.NewsRepository
import androidx.lifecycle.MutableLiveData

class NewsMultiViewModel(
    val repository: NewsRepository
) : ApiViewModel() {

    /**
     * Stays at -1 until the fragment sets it, and only a value of 0 triggers the cache call in
     * onCleared.
     */
    var type: Int = -1
    var category: String = ""

    var controller: PageLifecycleListener? = null

    val newsList = MutableLiveData<TaggedValue<List<KeyValue>>>()

    /** Handles a click on a news row of the channel lists. */
    var itemHandler: ValueConsumer<PageInfo>? = null

    /** Shown news rows of the channel lists. */
    val pageTracker: PageTracker? = PageTracker()

    fun loadChannels() {
        launch {
            repository.loadChannels(newsList)
        }
    }

    override fun onCleared() {
        RequestConfig.value
        // 清空索引缓存
        if (type == 0) {
            NewsCacheManager.instance.load(null)
        }
    }

    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 42)
        }
    }

}
