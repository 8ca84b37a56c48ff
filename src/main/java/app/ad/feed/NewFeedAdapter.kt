/*
 * Binds a feed ListItem into a row with title, source and date texts and one image. The view
 * holder looks up its views once and sizes the image from the screen width. It routes row clicks
 * to the listener using the item stored on the holder, so onBindViewHolder must set that item
 * before a click can reach the listener.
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
import kotlin.math.roundToInt

class NewFeedAdapter(val listener: FeedItemClickListener) :
    ItemBinder<ListItem, NewFeedAdapter.NewFeedViewHolder>() {

    inner class NewFeedViewHolder(view: View) : BaseFeedViewHolder(view) {
        val title: TextView = view.findViewById(ResourceIds.title)!!
        val from: TextView = view.findViewById(ResourceIds.from)!!
        val date: TextView = view.findViewById(ResourceIds.date)!!
        val image: ImageView = view.findViewById(ResourceIds.image1)!!
        val imageLoader = TextScaler()

        init {
            // A click that comes before any bind, or while the holder holds an item of another
            // type, is dropped by the safe cast.
            view.setOnClickListener {
                (item as? ListItem)?.run { listener.onItemClick(this, view) }
            }
            // the image takes 133/360 of the screen width, its height 0.56 of that
            image.layoutParams?.run {
                // Example: a 1080 px screen gives 133*1080/360 = 399 px wide and round(399*0.56) =
                // 223 px high. Multiplying before the integer division keeps precision.
                width = 133 * DialogSize.screenWidth() / 360
                height = (width * 0.56f).roundToInt()
                image.layoutParams = this
            }
        }
    }

    override fun onBindViewHolder(holder: NewFeedViewHolder, data: ListItem) {
        // Returns without binding when the holder has no adapter position.
        val position = getPosition(holder).takeIf { it != RecyclerView.NO_POSITION } ?: return
        data.onBind(holder.itemView)
        holder.item = data

        // The fields are filled crosswise: hint goes to title, summary to from, and title to date.
        holder.title.text = data.hint
        holder.from.text = data.summary
        holder.date.text = data.title

        val actions = data.actions
        val image = holder.image

        image.visibility = View.VISIBLE
        // Only the first action feeds the image. With no actions the image stays visible but
        // nothing is attached to it, and attach is skipped.
        if (actions.isNotEmpty()) {
            actions[0].onViewClick(image)
            holder.imageLoader.attach(holder.itemView)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): NewFeedViewHolder {
        val view = layoutInflater.inflate(LayoutIds.nf__item_new_feed_1, parent, false)
        return NewFeedViewHolder(view)
    }

}
