/*
 * Base holder that keeps whichever feed item was last bound to it.
 */
package app.ad.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Any? = null
}
