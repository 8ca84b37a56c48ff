/*
 * Inflates a single-image news item layout and binds a PageInfo into it: the url goes in the
 * title, the icon in the subtitle, and the first tag is the image source. Each holder keeps one
 * lazily built TransitionPair of the section name, root view and those three views, and passes it
 * to the page's parent after binding.
 */
package app.news.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.image.loader.ImageLoaderProxy
import app.news.data.impl.R
import app.news.data.impl.databinding.NewsImageBinding
import app.transition.model.PageInfo
import app.transition.model.TransitionPair

class NewsImageDelegate(val sectionName: String) : BaseBindingAdapter<PageInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image, parent, false)
        return NewsImageViewHolder(view)
    }

    inner class NewsImageViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // Built on first access and reused for every later bind
        val lazyItem: Lazy<TransitionPair> = lazy {
            TransitionPair(
                sectionName,
                itemView.rootView,
                arrayListOf((binding as NewsImageBinding).titleView, (binding as NewsImageBinding).subtitleView, (binding as NewsImageBinding).imageView),
                arrayListOf()
            )
        }

        override fun bindData(data: Any) {
            val pageInfo = data as PageInfo
            (binding as NewsImageBinding).apply {
                titleView.text = pageInfo.url
                subtitleView.text = pageInfo.icon
                // A null or empty tag list yields an empty string, so the loader is still called
                // on every bind. For example, tags [a, b] loads a.
                val url = pageInfo.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
                ImageLoaderProxy.instance.loadSized(imageView, url)
            }
            pageInfo.parent?.accept(lazyItem.value)
        }
    }
}
