package app.proxy.cache.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataAdapter

/** A list of items of several types: each row is made and filled by the binder registered for its item's class. */
class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any?>()

    private val binders = ArrayList<Pair<Class<*>, DataAdapter<Any, RecyclerView.ViewHolder>>>()

    val data: List<Any?> get() = items

    @Suppress("UNCHECKED_CAST")
    fun register(type: Class<*>, binder: DataAdapter<*, *>) {
        binders.add(type to binder as DataAdapter<Any, RecyclerView.ViewHolder>)
    }

    fun setData(list: List<*>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = binders.indexOfFirst { it.first.isInstance(item) }
        check(index >= 0) { "No binder for " + item?.javaClass }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].second.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders[holder.itemViewType].second.onBindViewHolder(holder, items[position]!!)
    }
}
