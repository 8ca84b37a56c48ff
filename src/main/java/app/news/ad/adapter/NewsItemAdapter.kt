/*
 * Inflates news rows and fills three text views from a PageInfo. It then hands a TransitionPair
 * for the row to the item's parent consumer. The pair is built at most once per holder and shared
 * by every item later bound to that holder.
 */
package app.news.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.transition.model.PageInfo
import app.transition.model.TransitionPair
import app.main.news.R
import app.main.news.feed.binding.NewsItemViews

/**
 * 新闻列表条目适配器，处理新闻项的绑定和转场
 * @param channel 频道标识
 */
class NewsItemAdapter(val channel: String) : BaseBindingAdapter<PageInfo>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup ,
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.news_item_news, parent, false)
        return NewsItemViewHolder(itemView)
    }

    inner class NewsItemViewHolder(itemView:View) : BindingViewHolder(itemView){
        /**
         * Lazy so the pair is built on first use and then reused. It holds the channel, the row's
         * root view, and the url, path and icon views, with an empty second list.
         */
        val lazyData = lazy {
            val imageViews = arrayListOf<View>((binding as NewsItemViews).urlView, (binding as NewsItemViews).pathView, (binding as NewsItemViews).iconView)
            TransitionPair(channel,itemView.rootView, imageViews,arrayListOf<View>())
        }
        override fun bindData(item: Any) {
            val data = item as PageInfo           // 新闻数据
            (binding as NewsItemViews).urlView.text =data.url
            (binding as NewsItemViews).pathView.text = data.path
            (binding as NewsItemViews).iconView.text = data.icon
            // When parent is null, nothing is handed on and the lazy pair is never built.
            data.parent?.accept(lazyData.value)
        }
    }
}
