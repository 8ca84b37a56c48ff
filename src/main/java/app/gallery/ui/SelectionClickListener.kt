/*
 * On click, reports an event, copies the activity's current selection into a new list and shows a
 * confirmation dialog for it. The dialog's listener is a MediaItemDeleter over that same copied
 * list.
 */
package app.gallery.ui

import android.view.View
import app.core.text.codec.decode.StringDecoder as TextDecoder
import app.gallery.recycled.RecycledActivity
import app.storage4.EventTracker
import app.gallery.data.entity.MediaItem
import app.gallery.recycled.RecycledActivity.Companion.getSelectedItems
import app.album.guide.RecycledConfirmDialog
import runtime.text.StringDecoder

internal class SelectionClickListener(val activity: RecycledActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedItems = activity.getSelectedItems()
        EventTracker.reportEvent(StringDecoder.decode(byteArrayOf(), 79))
        // The copy means later changes to the activity's selection do not alter the list that the
        // dialog and the deleter share.
        val items = ArrayList<MediaItem>().apply { addAll(selectedItems) }
        val dialog = RecycledConfirmDialog()
        dialog.setItems(items, TextDecoder.decode(byteArrayOf(), 181))
        dialog.setListener(MediaItemDeleter(items))
        dialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 203))
    }
}
