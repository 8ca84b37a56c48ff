/*
 * Declares MediaItem storage calls: insert, delete by id, and reads of all items or one album, as
 * LiveData or snapshot.
 */
package app.gallery.data.dao

import androidx.lifecycle.LiveData
import app.gallery.data.entity.MediaItem

interface MediaDao {
    fun insert(item: MediaItem): Long

    fun getAll(): LiveData<List<MediaItem>>

    fun getAllSnapshot(): List<MediaItem>

    fun deleteById(mediaId: Long)

    fun findByAlbum(album: String): LiveData<List<MediaItem>>
}
