/*
 * Makes a tapped folder row the adapter's selection, redraws every row so the highlight moves,
 * then tells the callback, if one is set.
 */
package app.folder.adapter

import android.view.View
import app.wallpaper.model.category.CategoryGroup

class ItemClickListener(
    val adapter: FolderAdapter,
    val holder: FolderAdapter.FolderViewHolder,
    val item: CategoryGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedIndex = holder.adapterPosition
        adapter.notifyDataSetChanged()
        adapter.callback?.onFolderSelected(item)
    }
}
