/*
 * Binds ad entries into a RecyclerView feed. onCreateViewHolder inflates the row layout and wraps
 * it in FeedAdViewHolder, which looks up the title, source, date and image views once and installs
 * a row click handler. onBindViewHolder fills those views from the ListItem and stores the item on
 * the holder. The click handler then reports whichever item was last bound to that row to the
 * listener.
 */
package app.ad.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.disk.LayoutIds
import app.cache.disk.ListItem
import app.cache.disk.ResourceIds
import app.list.binder.ItemBinder

class FeedAdAdapter(private val listener: FeedItemClickListener) : ItemBinder<ListItem, FeedAdAdapter.FeedAdViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedAdViewHolder {
        val view = inflater.inflate(R.layout.nf__item_new_feed_ad, parent, false)
        return FeedAdViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedAdViewHolder, item: ListItem) {
        val viewHolder = holder
        val listItem = item
        val position = getPosition(viewHolder)
        // If getPosition gives null or -1, binding is skipped entirely, so the holder keeps its
        // previous views and item.
        if (position != null && position != -1) {
            listItem.onBind(viewHolder.itemView)
            viewHolder.item = listItem
            val hint: CharSequence = listItem.hint
            viewHolder.titleView.text = hint
            // Both labels are assigned on every bind so a recycled row never keeps text from an
            // earlier item.
            viewHolder.sourceView.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 252)
            viewHolder.dateView.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 252)
            val actions = listItem.actions
            val imageView: ImageView = viewHolder.imageView
            imageView.visibility = View.VISIBLE
            // Only the first action, if any, is wired to the image; with no actions the image is
            // still made visible.
            if (actions.isNotEmpty()) {
                actions[0].onViewClick(imageView)
            }
        }
    }

    inner class FeedAdViewHolder constructor(view: View) : BaseFeedViewHolder(view) {
        /**
         * The !! makes construction throw if the inflated layout lacks any of these ids.
         */
        val titleView: TextView = view.findViewById(ResourceIds.title)!!
        val sourceView: TextView = view.findViewById(ResourceIds.from)!!
        val dateView: TextView = view.findViewById(ResourceIds.date)!!
        val imageView: ImageView = view.findViewById(ResourceIds.image1)!!
        init {
            view.setOnClickListener { v ->
                val item = this.item as? ListItem
                // The item is null until the first successful bind, so early clicks are ignored.
                if (item != null) {
                    listener.onItemClick(item, v)
                }
            }
        }
    }
}
