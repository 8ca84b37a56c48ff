package support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataAdapter

/**
 * List adapter whose rows are made and filled by the row type registered for each item
 * (its class and, where several row types share a class, the first whose test takes the item).
 */
open class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()

    private val rowTypes = ArrayList<Triple<Class<*>, (Any) -> Boolean, DataAdapter<Any, RecyclerView.ViewHolder>>>()

    private val bindListeners = ArrayList<(Any, View) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(type: Class<T>, rows: DataAdapter<in T, *>, test: (T) -> Boolean = { true }) {
        rowTypes.add(Triple(type, test as (Any) -> Boolean, rows as DataAdapter<Any, RecyclerView.ViewHolder>))
    }

    /** Called each time a row is filled, with its item and view. */
    fun addBindListener(listener: (Any, View) -> Unit) {
        bindListeners.add(listener)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = rowTypes.indexOfFirst { it.first.isInstance(item) && it.second(item) }
        check(index >= 0) { "No row type for " + item.javaClass }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rowTypes[viewType].third.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        rowTypes[holder.itemViewType].third.onBindViewHolder(holder, item)
        bindListeners.forEach { it(item, holder.itemView) }
    }
}
