/*
 * Binds image-style feed items into RecyclerView rows. onCreateViewHolder inflates the image
 * layout, and the holder caches its views. onBindViewHolder fills those views only while
 * getPosition returns something other than -1. It also stores the item on the holder so the click
 * listener can pass it to the callback.
 */
package app.ad.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.disk.FeedItem
import app.cache.disk.LayoutIds
import app.cache.disk.ResourceIds
import app.core.common.text.scaling.TextScaler
import app.common.text.codec.impl.StringDecoder
import app.list.binder.ItemBinder

class ImageFeedAdapter(val listener: FeedItemClickListener) : ItemBinder<FeedItem, ImageFeedAdapter.ImageFeedViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageFeedViewHolder {
        val view = inflater.inflate(R.layout.nf__item_new_feed_image, parent, false)
        return ImageFeedViewHolder(view)
    }

    inner class ImageFeedViewHolder(itemView: View) : BaseFeedViewHolder(itemView) {
        /**
         * Each !! throws at creation if the inflated layout lacks that view.
         */
        val title: TextView = itemView.findViewById(ResourceIds.title)!!
        val from: TextView = itemView.findViewById(ResourceIds.from)!!
        val date: TextView = itemView.findViewById(ResourceIds.date)!!
        val image: ImageView = itemView.findViewById(ResourceIds.image1)!!

        val exposureTracker = TextScaler()

        init {
            // Reads item at click time, so a holder that was never bound ignores clicks.
            itemView.setOnClickListener { view ->
                (item as? FeedItem)?.let { listener.onItemClick(it, view) }
            }
        }
    }

    override fun onBindViewHolder(holder: ImageFeedViewHolder, item: FeedItem) {
        holder.let { vh ->
            val feed = item
            getPosition(vh).takeIf { it != -1 }?.let { _ ->
                feed.onBind(vh.itemView)
                vh.item = feed

                vh.title.text = feed.hint
                vh.from.text = feed.summary
                // Date text is a fixed decoded string, not a field of the item.
                vh.date.text = StringDecoder.decode(byteArrayOf(), 150)

                val actions = feed.actions
                vh.image.visibility = View.VISIBLE

                // Only the first action is wired to the image; with no actions the tracker is not
                // attached.
                if (actions.isNotEmpty()) {
                    actions[0].onViewClick(vh.image)
                    vh.exposureTracker.attach(vh.itemView)
                }
            }
        }
    }
}
