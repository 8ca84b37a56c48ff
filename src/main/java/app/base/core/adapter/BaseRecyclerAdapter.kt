package app.base.core.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView adapter over a list; subclasses create and bind the holders. */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(
    context: Context,
    dataList: List<T>?
) : RecyclerView.Adapter<VH>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items: List<T> = dataList ?: emptyList()

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
