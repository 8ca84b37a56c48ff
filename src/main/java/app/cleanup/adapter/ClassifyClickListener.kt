/*
 * On click, flips a group's enabled flag, then passes the new value, the group and the holder's
 * current position to the adapter's callback.
 */
package app.cleanup.adapter

import android.view.View
import dialog.options.ItemGroup

class ClassifyClickListener(
    val holder: CategoryAdapter.CategoryViewHolder,
    val item: ItemGroup
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.enabled = !item.enabled
        val enabled = item.enabled
        val callback = holder.adapter.callback
        callback.invoke(enabled, item, holder.layoutPosition)
    }
}
