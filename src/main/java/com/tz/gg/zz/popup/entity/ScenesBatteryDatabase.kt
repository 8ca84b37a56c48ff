/*
 * Defines a Room database at schema version 2 with one entity table and one DAO. Files still at
 * version 1 are upgraded by a three-statement migration.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.catalog.store.entries.ItemDao
import app.catalog.store.entries.TimestampKey
import app.util.text.codec.impl.StringDecoder
import oooooOo.ooOO00OO.o00Oo

@Database(entities = [(TimestampKey::class)], version = 2, exportSchema = false)
abstract class ScenesBatteryDatabase : RoomDatabase() {

    /**
     * Room generates the implementation, and this is the only data access this class declares.
     */
    abstract fun getBatteryDao(): ItemDao

    companion object {

        val MIGRATION_1_2 = object : Migration(1, 2) {
            // The three statements run in the order written. An exception in any of them makes
            // opening the database fail.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode(byteArrayOf(), 200))
                database.execSQL(o00Oo.o0o00oO0(byteArrayOf(), 159))
                database.execSQL(o00Oo.o0o00oO0(byteArrayOf(), 239))
            }
        }

        init {
            // Decoded at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 98)
        }

        private var instance: ScenesBatteryDatabase? = null

        // Builds a new database on each call.
        fun getInstance(context: Context): ScenesBatteryDatabase {
            // Each instance opens the same database file. Because no destructive fallback is set,
            // a version with no migration path makes opening fail.
            return Room.databaseBuilder(context, ScenesBatteryDatabase::class.java, o00Oo.o0o00oO0(byteArrayOf(), 191))
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
