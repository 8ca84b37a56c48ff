package support.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows are made and filled by the binder registered for each item's class.
 */
open class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {

    var items: List<Any> = emptyList()

    private val binders = ArrayList<Pair<Class<*>, ItemBinder<Any>>>()

    private val bindListeners = ArrayList<(Any, Int) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(type: Class<T>, binder: ItemBinder<T>) {
        binders.add(type to binder as ItemBinder<Any>)
    }

    /** Called each time a row is filled. */
    fun addBindListener(listener: (Any, Int) -> Unit) {
        bindListeners.add(listener)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = binders.indexOfFirst { it.first.isInstance(item) }
        check(index >= 0) { "No binder for " + item.javaClass }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(binders[viewType].second.create(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        binders[holder.itemViewType].second.bind(holder.itemView, item, position)
        bindListeners.forEach { it(item, position) }
    }

    interface ItemBinder<T> {
        fun create(parent: ViewGroup): View

        fun bind(view: View, item: T, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
