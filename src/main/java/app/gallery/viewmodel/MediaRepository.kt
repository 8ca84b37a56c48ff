/*
 * Sits between callers and MediaDao. It exposes DAO LiveData queries created once at construction
 * and turns the DAO insert result into a success flag.
 */
package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import app.gallery.data.dao.MediaDao
import app.gallery.data.entity.MediaItem
import app.common.codec.decoder.ByteDecoder

class MediaRepository(val dao: MediaDao) {
    val allMedia: LiveData<List<MediaItem>> = dao.getAll()
    val albumMedia: LiveData<List<MediaItem>> = dao.findByAlbum(ByteDecoder.StringDecoder.decode(byteArrayOf(), 157))
    val typeMedia: LiveData<List<MediaItem>> = dao.findByAlbum(ByteDecoder.StringDecoder.decode(byteArrayOf(), 110))

    fun insert(item: MediaItem): Boolean {
        // A returned row id above zero counts as success, so 0 or a negative id gives false.
        return dao.insert(item) > 0
    }

    fun delete(item: MediaItem) {
        dao.deleteById(item.mediaId)
    }
}
