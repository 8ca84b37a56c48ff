/*
 * Builds the phrase Room database from the application context, seeded from a bundled asset; the
 * object is itself a function so it can be handed to lazy.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room

import app.framework.AppComponentHolder
import common.util.codec.text.bytes.ByteDecoder

internal object DatabaseFactory : () -> PhraseDatabase {
    override fun invoke(): PhraseDatabase {
        val ctx = AppComponentHolder.baseAppComponent.application().applicationContext
        val builder = Room.databaseBuilder(ctx, PhraseDatabase::class.java, ByteDecoder.decode(byteArrayOf(), 231))
        builder.createFromAsset(ByteDecoder.decode(byteArrayOf(), 123))
        builder.allowMainThreadQueries()
        // When no migration matches a version change, Room rebuilds the database instead of
        // throwing, losing stored rows.
        builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
