/*
 * Inflates video news rows and fills the url and icon text from a PageInfo. It loads a cover image
 * from the first tag through ImageLoaderProxy. It then passes the holder's TransitionPair to the
 * item's parent consumer, the same way the plain news rows do.
 */
package app.news.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.image.loader.ImageLoaderProxy
import app.transition.model.PageInfo
import app.transition.model.TransitionPair
import app.main.news.R
import app.main.news.feed.binding.NewsVideoItemViews

/**
 * 新闻视频条目适配器，处理视频条目的绑定、封面加载和转场
 * @param channel 频道标识
 */
class NewsVideoItemAdapter(val channel: String) : BaseBindingAdapter<PageInfo>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup ,
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.news_item_news_video, parent, false)
        return NewsVideoViewHolder(itemView)
    }

    inner class NewsVideoViewHolder(itemView:View) : BindingViewHolder(itemView){
        /**
         * Same as the plain news row, but the image view takes the place of the path view in the
         * shared views.
         */
        val lazyData = lazy {
            val imageViews = arrayListOf<View>((binding as NewsVideoItemViews).urlView, (binding as NewsVideoItemViews).imageView, (binding as NewsVideoItemViews).iconView)
            TransitionPair(channel,itemView.rootView, imageViews, arrayListOf<View>())
        }
        override fun bindData(item: Any) {
            val data = item as PageInfo           // 新闻数据
            (binding as NewsVideoItemViews).urlView.text =data.url
            (binding as NewsVideoItemViews).iconView.text = data.icon
            // Null or empty tags fall back to a blank path, and loadSized is still called with it.
            val path = data.tags?.firstOrNull() ?:""
            ImageLoaderProxy.instance.loadSized((binding as NewsVideoItemViews).imageView, path)
            // The lazy pair keeps the views of this holder, so rebinding new data hands on the
            // same instance.
            data.parent?.accept(lazyData.value)
        }
    }
}
