package app.news.multi

import app.base3.ApiViewModel
import app.functional.TaggedValue
import permission.RequestConfig
import app.transition.model.KeyValue
import app.transition.model.PageLifecycleListener
import app.news.cache.NewsCacheManager
import app.news.repository.NewsRepository
import app.dispatch.O00O0_2

class NewsMultiViewModel(
    val repository: NewsRepository
) : ApiViewModel() {

    var type: Int = -1
    var category: String = ""

    var controller: PageLifecycleListener? = null

    val newsList = O00O0_2<TaggedValue<List<KeyValue>>>()

    fun loadChannels() {
        launch {
            repository.loadChannels(newsList)
        }
    }

    override fun o0o0O0oo() {
        RequestConfig.getInstance()
        // 清空索引缓存
        if (type == 0) {
            NewsCacheManager.getInstance().cachedTabIndex(null)
        }
    }

    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 42)
        }
    }

}
