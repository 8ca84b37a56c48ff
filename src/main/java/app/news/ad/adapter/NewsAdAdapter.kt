/*
 * Binds PageInfo items into rows of a RecyclerView adapter built on BaseBindingAdapter.
 * onCreateViewHolder inflates the ad layout and wraps it in NewsAdViewHolder, whose init routes
 * taps on the click view to an ItemClickListener tied to the holder and the adapter. bindData
 * either hides the whole row or shows it, fills in its text and images, and hands the item's
 * parent a TransitionPair. Each holder builds that pair once and reuses it on later binds.
 */
package app.news.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoaderProxy
import app.transition.model.PageInfo
import app.transition.model.TransitionPair
import app.ui.base2.BaseBindingAdapter
import app.main.feature.news.R
import app.main.feature.news.databinding.NewsAdBinding
import app.protect.text.codec.strings.StringDecoder

/**
 * transitionName becomes the name of every TransitionPair that this adapter's holders build.
 */
class NewsAdAdapter(val transitionName: String) : BaseBindingAdapter<PageInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.news_item_news_ad, parent, false)
        return NewsAdViewHolder(view)
    }

    inner class NewsAdViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // The cast requires the inherited binding to be a NewsAdBinding, and any other layout
            // throws ClassCastException.
            val binding = binding as NewsAdBinding
            binding.clickView.setOnClickListener(ItemClickListener(this, this@NewsAdAdapter))
        }

        // Views handed to the item's transition callback: entering views and exiting views
        val lazyViews = lazy {
            // This block runs on the first read of value, and later reads return the same pair
            // built from this holder's views.
            val binding = binding as NewsAdBinding
            TransitionPair(
                name = this@NewsAdAdapter.transitionName,
                anchor = itemView.rootView,
                sharedViews = arrayListOf(
                    binding.urlView, binding.imageView,
                    binding.subtitleView, binding.iconView,
                    binding.actionButton
                ),
                targetViews = arrayListOf(binding.titleView)
            )
        }

        override fun bindData(item: Any) {
            item as PageInfo
            val binding = binding as NewsAdBinding
            // When enabled is true, all eight views, the click view among them, become GONE, so
            // the row shows nothing and takes no taps.
            if (item.enabled) {
                binding.urlView.visibility = View.GONE
                binding.imageView.visibility = View.GONE
                binding.extraView.visibility = View.GONE
                binding.subtitleView.visibility = View.GONE
                binding.titleView.visibility = View.GONE
                binding.iconView.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.clickView.visibility = View.GONE
            } else {
                binding.urlView.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                binding.extraView.visibility = View.VISIBLE
                binding.subtitleView.visibility = View.VISIBLE
                binding.titleView.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.clickView.visibility = View.VISIBLE
                // This overrides the VISIBLE set above, so a null or empty url hides urlView.
                if (!item.url.isNullOrEmpty()) {
                    binding.urlView.visibility = View.VISIBLE
                    binding.urlView.text = item.url
                } else {
                    binding.urlView.visibility = View.GONE
                }
                val tags = item.tags
                // The first tag is the image source, and a null or empty tags list gives an empty
                // string.
                val image = if (!tags.isNullOrEmpty()) tags[0] else ""
                ImageLoaderProxy.instance.loadSized(binding.imageView, image)
                binding.subtitleView.text = item.subtitle ?: StringDecoder.decode(byteArrayOf(), 93)
                binding.actionButton.text = if (item.visible) StringDecoder.decode(byteArrayOf(), 55) else StringDecoder.decode(byteArrayOf(), 31)
                // The icon is loaded from title, falling back to an empty string when title is
                // null.
                ImageLoaderProxy.instance.loadSized(binding.iconView, item.title ?: "")
                // A null parent skips the transition, so the pair is never built for that item.
                item.parent?.accept(lazyViews.value)
            }
        }
    }
}
