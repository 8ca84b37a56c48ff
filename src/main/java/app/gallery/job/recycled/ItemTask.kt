/*
 * Moves one recycled item back into the system media store. Execute acts only when the holder's
 * value is a MediaItem. It inserts the item as an image when matchesKeyword is true, or as a video
 * when its title starts with a fixed prefix, then deletes its gallery row. Other values, and items
 * matching neither case, are left untouched, and execute returns true in every case.
 */
package app.gallery.job.recycled

import app.gallery.data.entity.MediaItem
import app.gallery.task.Task
import app.media.images.ImageMediaStore
import app.media.images.MediaIndexer
import app.gallery.viewmodel.MediaRepository
import app.gallery.base.AppContext.getContext
import app.runtime.text.codec.bytes.ByteDecoder
import com.vellafen.gallery.datebase.GalleryDataBase

class ItemTask(private val holder: Task.Holder) : Task {
    override fun execute(): Boolean {
        val item = holder.value
        if(item is MediaItem){
            //图片
            val parentDir = item.matchesKeyword()
            if(parentDir){
                // path must be non-null here, because !! throws on null before anything is
                // inserted or deleted.
                ImageMediaStore().insertImage(getContext(), item.path!!)
                GalleryDataBase.instanceLazy.value.galleryDao.apply {
                    MediaRepository(this).delete(item)
                }
            }else{
                //视频
                if(item.title!=null && item.title!!.startsWith(ByteDecoder.decode(byteArrayOf(), 49))){
                    MediaIndexer().insertVideo(getContext(), item.path!!)
                    GalleryDataBase.instanceLazy.value.galleryDao.apply {
                        MediaRepository(this).delete(item)
                    }
                }
            }
        }

        return true
    }

}
