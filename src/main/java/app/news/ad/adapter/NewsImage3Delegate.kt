/*
 * Inflates a three-image news item layout and binds a PageInfo into it, putting the url in the
 * title, the icon in the subtitle and up to three tags into the image views. Each holder lazily
 * builds one TransitionPair from the section name, the root view and the title, subtitle and image
 * container, and passes it to the page's parent after every bind.
 */
package app.news.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.image.loader.ImageLoaderProxy
import app.news.data.impl.R
import app.news.data.impl.databinding.NewsImage3Binding
import app.transition.model.PageInfo
import app.transition.model.TransitionPair

class NewsImage3Delegate(val sectionName: String) : BaseBindingAdapter<PageInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image3, parent, false)
        return NewsImage3ViewHolder(view)
    }

    inner class NewsImage3ViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // Built on first access and reused for every later bind
        val lazyItem: Lazy<TransitionPair> = lazy {
            TransitionPair(
                sectionName,
                itemView.rootView,
                arrayListOf((binding as NewsImage3Binding).titleView, (binding as NewsImage3Binding).subtitleView, (binding as NewsImage3Binding).imageContainer),
                arrayListOf()
            )
        }

        override fun bindData(data: Any) {
            val pageInfo = data as PageInfo
            (binding as NewsImage3Binding).apply {
                titleView.text = pageInfo.url
                subtitleView.text = pageInfo.icon
                val tags = pageInfo.tags
                // A null or empty tag list hides the whole container. A list of one loads only the
                // first view, and the second and third views are neither loaded nor cleared here.
                if (tags?.isNotEmpty() == true) {
                    imageContainer.visibility = View.VISIBLE
                    ImageLoaderProxy.instance.loadSized(firstImageView, tags[0])
                    tags.getOrNull(1)?.let { ImageLoaderProxy.instance.loadSized(secondImageView, it) }
                    tags.getOrNull(2)?.let { ImageLoaderProxy.instance.loadSized(thirdImageView , it) }
                } else {
                    imageContainer.visibility = View.GONE
                }
            }
            // Runs after the views are filled, and this holder passes the same TransitionPair
            // instance each time.
            pageInfo.parent?.accept(lazyItem.value)
        }
    }
}
