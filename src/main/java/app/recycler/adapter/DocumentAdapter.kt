package app.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataAdapter
import kotlin.reflect.KClass

/**
 * 多类型列表：每种数据类型注册一个 [DataAdapter]，由它创建并绑定该类型的行。
 */
open class DocumentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val classes = ArrayList<Class<*>>()
    private val delegates = ArrayList<DataAdapter<Any, RecyclerView.ViewHolder>>()
    private val list = ArrayList<Any>()

    /** The rows, in list order. */
    val items: List<Any> get() = list

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: KClass<T>, adapter: DataAdapter<T, *>) {
        classes.add(clazz.java)
        delegates.add(adapter as DataAdapter<Any, RecyclerView.ViewHolder>)
        adapter.adapter = this
    }

    fun <T : Any> register(clazz: Class<T>, adapter: DataAdapter<T, *>) = register(clazz.kotlin, adapter)

    fun setItems(items: List<Any?>) = setData(items.filterNotNull())

    fun setData(items: List<Any>) {
        list.clear()
        list.addAll(items)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        val index = classes.indexOfFirst { it.isInstance(item) }
        require(index >= 0) { item.javaClass.name }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[getItemViewType(position)].onBindViewHolder(holder, list[position])
    }
}
