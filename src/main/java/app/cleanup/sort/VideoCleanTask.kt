/*
 * Copies the current selection, installs a new GalleryRemover as the fragment's loadingDialog and
 * enqueues the copied entries with it. Each MediaItem the remover passes to the consumer launches
 * a FeedItem through ScopeHelper. Any exception thrown inside run is caught and ignored.
 */
package app.cleanup.sort

import app.functional.MediaEntry
import app.functional.ValueConsumer
import app.gallery.model.MediaItem
import app.gallery.remove.GalleryRemover
import app.selection.SelectionRepository
import app.storage.util.ScopeHelper
import com.vellafen.module.mediaClean.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoCleanTask(val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        try {
            // 1. 数据准备
            val selectedList = mutableListOf<MediaEntry>()
            val selectedItems = SelectionRepository.instance.selectedItems
            // The entries go into a separate list, so later changes to that list object stay apart
            // from the enqueued copy.
            selectedList.addAll(selectedItems)
            fragment.loadingDialog = GalleryRemover()
            // The field is read back into a local so the null check covers the value that is used.
            val remover = fragment.loadingDialog
            if (remover != null) {
                // 2. 消费回调
                remover.enqueueAll(
                    fragment.requireActivity(),
                    selectedList,

                    // 匿名内部类实现回调接口
                    object : ValueConsumer<MediaItem> {
                        override fun accept(item: MediaItem) {
                            // A new iterator is made on each callback, so every FeedItem walks
                            // selectedList from its start.
                            val iteratorRef = Ref.ObjectRef<Iterator<MediaEntry>>()
                            iteratorRef.element = selectedList.iterator()

                            ScopeHelper.launch(FeedItem(this@VideoCleanTask, iteratorRef, item, null))

                        }
                    }
                )
            }
        } catch (ignored: Exception) {
        }
    }
}
