/*
 * Deletes a media item's file off the main thread, then deletes its database record through the
 * repository.
 */
package app.gallery.job.recycled

import app.storage.util.FileUtil
import app.gallery.data.entity.MediaItem
import app.gallery.task.Task
import app.gallery.viewmodel.MediaRepository
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(val holder: Task.Holder) : Task {
    /**
     * Returns true at once, before the deletion finishes, and also when the holder's value is not
     * a MediaItem.
     */
    override fun execute(): Boolean {
        val value = holder.value
        if (value is MediaItem) {
            GlobalScope.launch(Dispatchers.IO) {
                // If the file delete fails, the database row is kept.
                if (FileUtil.delete(value.path)) {
                    // remove data-base
                    MediaRepository(GalleryDataBase.instanceLazy.value.galleryDao).delete(value)
                }
            }
        }
        return true
    }
}
