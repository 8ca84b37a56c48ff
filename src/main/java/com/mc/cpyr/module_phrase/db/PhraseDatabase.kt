/*
 * Room database exposing the phrase DAO; one instance is built by DatabaseFactory on first read of
 * databaseLazy, which is synchronized by default.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase

import app.cache.dao.Index
import support.strings.StringDecoder

abstract class PhraseDatabase : RoomDatabase() {

    abstract fun phraseDao(): Index

    companion object {
        @JvmField
        val databaseLazy: Lazy<PhraseDatabase> = lazy(DatabaseFactory)

        init {
            StringDecoder.decode(byteArrayOf(), 184)
        }
    }

}
