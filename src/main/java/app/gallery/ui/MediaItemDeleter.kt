/*
 * Listens to a recycle confirm dialog. On delete it marks the given items as selected and posts
 * BoolFlag(true) on the default EventBus. Confirm does nothing.
 */
package app.gallery.ui

import app.gallery.task.ImageSelection
import app.album.guide.RecycledConfirmDialog
import app.flag.BoolFlag
import app.gallery.data.entity.MediaItem
import org.greenrobot.eventbus.EventBus

class MediaItemDeleter(val items: List<MediaItem>) : RecycledConfirmDialog.Listener {

    override fun delete() {
        ImageSelection.getInstance().updateSelection(items, true)
        EventBus.getDefault().post(BoolFlag(true))
    }

    override fun confirm() {
    }

}
