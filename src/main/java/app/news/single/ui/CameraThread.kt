package app.news.single.ui

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout

/** The end of the list loads the next page. */
class CameraThread(val fragment: NewsSingleFragment) : XSwipeRefreshLayout.OnLoadListener {
    override fun onLoad() {
        fragment.viewModel.loadNews(false, fragment.newsItem?.value)
    }
}
