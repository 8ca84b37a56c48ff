/*
 * Deletes recycled media older than seven days. On an IO coroutine it reads the database snapshot,
 * then removes each expired item's file and its row through MediaRepository. If anything was
 * removed, it dispatches an event with the number of items removed.
 */
package app.gallery.job.recycled

import android.util.Log
import app.gallery.task.Task
import app.gallery.util.DateUtils
import app.gallery.viewmodel.MediaRepository
import app.storage.util.FileUtil
import app.proxy.cache.EventDispatcher
import app.runtime.helper.text.TextBuilderUtil
import app.runtime.text.codec.bytes.ByteDecoder
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder

class CleanRecycledDataJob : Task {
    override fun execute(): Boolean {
        val dao = GalleryDataBase.instanceLazy.value.galleryDao
        val repo = MediaRepository(dao)
        // The work runs on a background coroutine, so execute returns true at once, before any
        // item is checked or deleted.
        GlobalScope.launch(Dispatchers.IO) {
            val images = repo.dao.getAllSnapshot()

            Log.d(StringDecoder.decode(byteArrayOf(), 91), ByteDecoder.decode(byteArrayOf(), 39) + images.size)
            var cacheSize : Int = 0
            images.forEach {
                // The test below is strictly greater than 7, so an item 8 days old is deleted and
                // one 7 days old is kept.
                val time = DateUtils.daysSince(it.dateTaken)
                //7天后删除数据
                if(time >7){
                    Log.d(ByteDecoder.decode(byteArrayOf(), 79), ByteDecoder.decode(byteArrayOf(), 210) + it.path)
                    cacheSize+=1
                    FileUtil.delete(it.path)
                    repo.delete(it)
                }
            }

            // The event fires only when at least one item was removed, and count is added to
            // params under a second key as well.
            if(cacheSize>0){
                val count = cacheSize.toString()
                val params = TextBuilderUtil.buildParams(byteArrayOf(), 53, count)
                params.put(ByteDecoder.decode(byteArrayOf(), 240), count)
                TextBuilderUtil.dispatchEvent(byteArrayOf(), 234, EventDispatcher, params)
            }
        }
        return true
    }
}
