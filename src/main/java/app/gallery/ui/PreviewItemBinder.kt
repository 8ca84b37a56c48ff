/*
 * Handles a click on a folder entry by copying its path, a derived label and its name onto the
 * owner reached through the observer, then asking that owner to refresh.
 */
package app.gallery.ui

import android.view.View
import app.core.text.codec.internal.StringDecoder
import app.ui.base.BaseRecyclerAdapter
import app.gallery.model.FolderItem
import support.text.TextDecoder

/**
 * Item click listener that copies the clicked folder's path, label and name to the owner
 * and refreshes it.
 */
class PreviewItemBinder(private val viewModel: ThumbnailListObserver)
    : BaseRecyclerAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, obj: Any) {
        // The smart cast throws ClassCastException if the adapter passes anything other than a
        // FolderItem.
        obj as FolderItem

        viewModel.owner.path = obj.path

        // The bucket-id prefix check comes first, so a hidden bucket whose id also has that prefix
        // still gets the prefix label.
        val label = when {
            obj.bucketId.startsWith(TextDecoder.decode(byteArrayOf(), 44)) -> {
                TextDecoder.decode(byteArrayOf(), 44)
            }
            obj.isHiddenBucket() -> {
                StringDecoder.decode(byteArrayOf(), 123)
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), 6)
            }
        }
        viewModel.owner.label = label

        viewModel.owner.selectedPath = obj.name
        viewModel.owner.refresh()
    }
}
