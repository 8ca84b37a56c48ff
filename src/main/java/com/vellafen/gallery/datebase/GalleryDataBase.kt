/*
 * Lazily builds a single Room database of this class, whose name comes from StringDecoder, and
 * exposes its MediaDao through galleryDao.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.framework.baseAppComponent
import app.gallery.data.dao.MediaDao
import app.util.text.codec.strings.StringDecoder

abstract class GalleryDataBase : RoomDatabase() {

    abstract val galleryDao: MediaDao

    companion object {
        // 数据库单例
        val instanceLazy = lazy {

            // The application context is used so the database does not hold on to any Activity.
            val builder = baseAppComponent.application.run {
                Room.databaseBuilder(
                    applicationContext, GalleryDataBase::class.java, StringDecoder.decode(byteArrayOf(), 222)
                )
            }.apply {
                // Queries may then run on the UI thread without Room throwing.
                allowMainThreadQueries()
                // On a schema version mismatch with no migration, Room drops and recreates the
                // tables, so stored rows are lost.
                fallbackToDestructiveMigration()
            }
            builder.build()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 103)
        }
    }
}
