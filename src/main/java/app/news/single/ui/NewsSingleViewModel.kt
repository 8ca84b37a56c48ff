package app.news.single.ui

import app.base3.ApiViewModel
import androidx.lifecycle.MutableLiveData
import app.news.cache.NewsDataService
import app.transition.model.PageInfo

/**
 * Pages of one news channel: a refresh loads page 1 again, otherwise the next page is added.
 * [loadStatus] is 0 after a page came, -1 when none came.
 */
class NewsSingleViewModel : ApiViewModel() {

    val newsData = MutableLiveData<List<PageInfo>>()

    val loadStatus = MutableLiveData<Int>()

    private var page = 0

    private val items = ArrayList<PageInfo>()

    fun loadNews(refresh: Boolean, type: String?) {
        launch {
            val next = if (refresh) 1 else page + 1
            val list = NewsDataService.instance.fetchNews(type, next).data
            if (list.isNullOrEmpty()) {
                loadStatus.postValue(-1)
            } else {
                page = next
                if (refresh) items.clear()
                items.addAll(list)
                newsData.postValue(ArrayList(items))
                loadStatus.postValue(0)
            }
        }
    }
}
