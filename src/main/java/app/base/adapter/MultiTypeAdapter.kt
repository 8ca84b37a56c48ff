package app.base.adapter

import android.util.SparseIntArray
import android.view.ViewGroup
import app.adapter.entity.CategoryEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** List adapter with one layout per item type: [layoutIds] maps an item's categoryId to its layout. */
abstract class MultiTypeAdapter<T : CategoryEntry>(data: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    val layoutIds = lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    override fun getDefItemViewType(position: Int): Int = data[position].categoryId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layoutIds.value.get(viewType))
}
