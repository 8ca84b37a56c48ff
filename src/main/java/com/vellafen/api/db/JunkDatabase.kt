package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.books.source.CacheDaoImpl
import app.books.source.RecordSource
import app.framework.AppComponentHolder

/**
 * The app-cache path rules: which folders each package leaves on storage, read through [recordSource]
 * ([CacheDaoImpl]). Room's generated `JunkDatabase_Impl` (its tables) stands nowhere, and the DAO's SQL and
 * column names are hidden, so [getInstance] cannot open it in this build.
 */
abstract class JunkDatabase : RoomDatabase() {

    abstract fun recordSource(): RecordSource

    companion object {
        private val database: JunkDatabase by lazy {
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.appContext(), JunkDatabase::class.java, "junk.db")
                .allowMainThreadQueries()
                .build()
        }

        @JvmStatic
        fun getInstance(): JunkDatabase = database
    }
}
