package app.gallery.ui

import app.gallery.task.FileManager
import app.album.guide.RecycledConfirmDialog
import app.flag.BoolFlag
import app.gallery.model.MediaItem
import org.greenrobot.eventbus.EventBus

class MediaItemDeleter(val items: List<MediaItem>) : RecycledConfirmDialog.Listener {

    override fun delete() {
        FileManager.getInstance().updateSelection(items, true)
        EventBus.getDefault().post(BoolFlag(true))
    }

    override fun confirm() {
    }

}
