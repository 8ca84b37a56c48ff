package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.DocumentAdapter

/** RecyclerView adapter over a list of items: subclasses create holders and bind one item at a time. */
abstract class DataAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    val data: List<T> get() = items

    /** The multi-type list adapter this row type is registered with (set by its register); its items are the list's rows. */
    lateinit var adapter: DocumentAdapter

    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, items[position])
    }
}
