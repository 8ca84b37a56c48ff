/*
 * Implements a Room database at schema version 1 that holds a single table. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table and forwards open
 * events to registered callbacks. clearAllTables empties the table inside a transaction, then
 * checkpoints the write-ahead log and vacuums. getGalleryDao lazily builds one ItemDaoImpl and
 * shares it across threads through double-checked locking on this instance.
 */
package com.vellafen.gallery.datebase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.core.util.codec.bytes.ByteDecoder;
import app.gallery.data.dao.ItemDaoImpl;
import app.gallery.data.dao.MediaDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import lib.strings.StringDecoder;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public static final int FLAGS;

    /**
     * Volatile so that the unlocked null check in getGalleryDao sees a fully published reference
     * written inside the synchronized block.
     */
    public volatile MediaDao cachedDao;

    static {
        FLAGS = 0;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version Room compares with the stored version to decide whether
        // migrations run. The two strings after the delegate are the identity hashes checked
        // against the schema recorded in the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < size; index++) {
                        // Each callback is only checked for null here, and a null entry throws
                        // NullPointerException.
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(index));
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers so that migration statements run
                // without them firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These three statements run in this order when Room first creates the database
                // file.
                db.execSQL(ByteDecoder.decode(new byte[]{}, 152));
                db.execSQL(StringDecoder.decode(new byte[]{}, 41));
                db.execSQL(StringDecoder.decode(new byte[]{}, 167));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The drop runs before callbacks are checked, so a null callback entry throws only
                // after the table is gone.
                db.execSQL(ByteDecoder.decode(new byte[]{}, 133));
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks get onOpen, so both see the opened database.
                GalleryDataBase_Impl.this.mDatabase = db;
                GalleryDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (GalleryDataBase_Impl.this.mCallbacks != null) {
                    int size = GalleryDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 5 matches the five expected columns. Each Column takes a name,
                // type, not-null flag, primary-key position, default value and origin; only the
                // first is not-null and is primary-key column 1, while position 0 keeps the others
                // out of the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
                hashMap.put(StringDecoder.decode(new byte[]{}, 108), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 238), ByteDecoder.decode(new byte[]{}, 39), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 199), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 42), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 68), new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 56), ByteDecoder.decode(new byte[]{}, 178), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 138), new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 168), false, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 173), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 30), ByteDecoder.decode(new byte[]{}, 35), false, 0, null, 1));
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 104), hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 92));
                // TableInfo equality compares the name, columns, foreign keys and indices. Any
                // difference returns false with a message holding both the expected and the found
                // description, and Room then refuses the open.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 18) + tableInfo + ByteDecoder.decode(new byte[]{}, 172) + read);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 71));
        // The open-helper configuration builder needs a context, so a null context fails here
        // instead of later.
        if (configuration.context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE removes the rows but keeps the table and its schema.
            db.execSQL("DELETE FROM `" + StringDecoder.decode(new byte[]{}, 104) + "`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally whether or not the delete succeeded, and a failed delete is
            // rolled back because setTransactionSuccessful was not reached.
            super.endTransaction();
            // The full checkpoint flushes the write-ahead log so that VACUUM can reclaim the freed
            // pages. VACUUM is skipped while an outer transaction is still open, because SQLite
            // rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, and the tracker watches just one
        // table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(new byte[]{}, 253));
    }

    @Override
    public MediaDao getGalleryDao() {
        MediaDao dao;
        // Fast path without a lock once the DAO exists.
        if (this.cachedDao != null) {
            return this.cachedDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and acquiring the lock.
            if (this.cachedDao == null) {
                this.cachedDao = new ItemDaoImpl(this);
            }
            dao = this.cachedDao;
        }
        return dao;
    }

    // androidx.room.RoomDatabase (later versions)
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // MediaDao maps to an empty list, so Room is told it needs no type converters for it.
        HashMap hashMap = new HashMap();
        hashMap.put(MediaDao.class, Collections.emptyList());
        return hashMap;
    }
}
