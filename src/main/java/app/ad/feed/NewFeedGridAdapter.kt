/*
 * Binds a feed ListItem into a row with title, source and date texts and a strip of three images.
 * The view holder finds its views once and sets the height of the images' shared parent from the
 * screen width. It sends row clicks to the listener with the item recorded at bind time. Binding
 * fills one image per action, in order, and hides the slots beyond the action count.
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
import app.core.common.text.scaling.TextScaler
import app.base.ui.core.config.dialog.DialogSize
import app.list.binder.ItemBinder
import common.utils.helpers.io.Closeables

class NewFeedGridAdapter(val listener: FeedItemClickListener) :
    ItemBinder<ListItem, NewFeedGridAdapter.NewFeedGridViewHolder>() {

    inner class NewFeedGridViewHolder(view: View) : BaseFeedViewHolder(view) {
        val title: TextView = view.findViewById(ResourceIds.title)!!
        val from: TextView = view.findViewById(ResourceIds.from)!!
        val date: TextView = view.findViewById(ResourceIds.date)!!
        val images = arrayOf<ImageView>(
            view.findViewById(ResourceIds.image1)!!,
            view.findViewById(R.id.image2)!!,
            view.findViewById(R.id.image3)!!,
        )
        val imageLoader = TextScaler()

        init {
            // Clicks before the first bind, or with a non-ListItem item, are dropped by the safe
            // cast.
            view.setOnClickListener {
                (item as? ListItem)?.run { listener.onItemClick(this, view) }
            }
            // three images share the row width left after the margins; the row height follows a 1.4 aspect ratio
            val imageParent = images[0].parent as ViewGroup
            imageParent.layoutParams?.run {
                // Example: a 1080 px screen at density 3 gives 1080 - 72 - 24 = 984, so each image
                // is 328 px wide and the row about 234 px high.
                val width = DialogSize.screenWidth() - (12 * view.context.resources.displayMetrics.density * 2).toInt() - (4 * view.context.resources.displayMetrics.density * 2)
                val imageWidth = Closeables.floatToInt(width / 3f)
                val imageHeight = Closeables.floatToInt(imageWidth / 1.4f)
                height = imageHeight
                imageParent.layoutParams = this
            }
        }
    }

    override fun onBindViewHolder(holder: NewFeedGridViewHolder, data: ListItem) {
        val position = getPosition(holder).takeIf { it != RecyclerView.NO_POSITION } ?: return
        data.onBind(holder.itemView)
        holder.item = data

        holder.title.text = data.hint
        holder.from.text = data.summary
        holder.date.text = data.title

        val actions = data.actions
        val images = holder.images
        images.forEachIndexed { index, imageView ->
            if (index > actions.lastIndex) {
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                actions[index].onViewClick(imageView)
            }
        }

        // Unlike the single-image binder, attach runs even when there are no actions.
        holder.imageLoader.attach(holder.itemView)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): NewFeedGridViewHolder {
        val view = layoutInflater.inflate(R.layout.nf__item_new_feed_3, parent, false)
        return NewFeedGridViewHolder(view)
    }

}
