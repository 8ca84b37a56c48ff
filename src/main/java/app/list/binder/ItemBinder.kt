package app.list.binder

import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataAdapter

/** Makes and fills the rows of one item type in a list of several types. */
abstract class ItemBinder<T, VH : RecyclerView.ViewHolder> : DataAdapter<T, VH>() {
    /** The row's place in its list, or [RecyclerView.NO_POSITION]. */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition
}
