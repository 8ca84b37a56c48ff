/*
 * Defines a Room database that hands out a BatteryDao and upgrades an existing schema from version
 * 1 to 2. getDatabase builds the database under a file name returned by o0O00OO0 and registers
 * MIGRATION_1_2, whose statements Room runs when it opens a version 1 file.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import base.scenes.data.battery.storage.local.dao.BatteryDao

abstract class ScenesBatteryDatabase : RoomDatabase() {

    companion object {
        @JvmField
        var INSTANCE: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Statements run in this order, and an exception from any execSQL call ends the
                // migration.
                database.execSQL(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 207))
                database.execSQL(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 72))
                database.execSQL(oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 249))
            }
        }

        init {
            oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 252)
        }

        fun getDatabase(context: Context): ScenesBatteryDatabase {
            val key = Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(
                    byteArrayOf(),
                    98
                )
            )
            // Without this migration, Room refuses to open a version 1 file rather than upgrading
            // it.
            key.addMigrations(MIGRATION_1_2)
            return key.build()
        }
    }

    abstract fun getDao(): BatteryDao
}
