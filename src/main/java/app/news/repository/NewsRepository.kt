package app.news.repository

import androidx.lifecycle.MutableLiveData
import app.functional.TaggedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsDataService
import app.transition.model.KeyValue

/**
 * Channel tabs of the news pages: cached tabs of the current source, or the source's tabs.
 */
class NewsRepository {

    suspend fun loadChannels(channels: MutableLiveData<TaggedValue<List<KeyValue>>>) {
        val tabs = NewsCacheManager.instance.cacheTab(NewsDataService.instance.currentTabIndex())
        channels.postValue(if (tabs.isNullOrEmpty()) TaggedValue(-1) else TaggedValue(0, null, tabs))
    }
}
