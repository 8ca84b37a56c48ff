/*
 * Stores and reads MediaItem rows through a Room database: writes go through statements built once
 * in the constructor and reused, and reads map query results into MediaItem lists. getAll and
 * findByAlbum return LiveData whose callable is re-run by Room's invalidation tracker whenever the
 * watched table changes, while getAllSnapshot queries once on the calling thread. Each read looks
 * up the five columns by name and turns SQL NULL into Java null for the nullable fields. insert
 * and deleteById assert they are off the main thread and wrap their statement in a transaction.
 */
package app.gallery.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.text.codec.internal.StringDecoder;
import app.gallery.data.entity.MediaItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemDaoImpl implements MediaDao {
    public final RoomDatabase database;
    /**
     * Binds a MediaItem to the insert statement; Room prepares the statement from createQuery and
     * reuses it across insert calls.
     */
    public final EntityInsertionAdapter<MediaItem> insertionAdapter;
    /**
     * One shared prepared delete statement; each deleteById call must acquire it and release it
     * again so the next call can reuse it.
     */
    public final SharedSQLiteStatement deletionAdapter;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MediaItem>(database) {
            @Override
            public String createQuery() {
                return oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 157);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaItem value) {
                // Parameters 1 to 5 follow the insert statement's column order; mediaId is a
                // primitive and is always bound, while the other four may be null and then bind
                // SQL NULL instead.
                stmt.bindLong(1, value.mediaId);
                String path = value.path;
                if (path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, path);
                }
                if (value.duration == null) {
                    stmt.bindNull(3);
                } else {
                    // duration and dateTaken are Long objects, so the null check must come first
                    // or unboxing would throw a NullPointerException.
                    stmt.bindLong(3, value.duration);
                }
                String str = value.title;
                if (str == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, str);
                }
                if (value.dateTaken == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.dateTaken);
                }
            }
        };
        new AtomicBoolean(false);
        this.deletionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 52);
                return oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 230);
            }
        };
    }

    @Override
    public long insert(MediaItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted row; marking the transaction successful before
            // returning lets endTransaction commit, while an exception skips it so the finally
            // block rolls the insert back.
            long rowId = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<MediaItem>> getAll() {
        StringDecoder.decode(new byte[]{}, 138);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 20), 0);
        // The callable runs again each time the named table is invalidated, reusing the same
        // statement, so the statement is not released after a run but only when the callable
        // itself is finalized; false means the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{lib.strings.StringDecoder.decode(new byte[]{}, 104)}, false, new Callable<List<MediaItem>>() {
            @Override
            public void finalize() {
                // Returns the query to Room's shared pool once the LiveData's callable is
                // garbage-collected.
                statement.release();
            }

            @Override
            public List<MediaItem> call() throws Exception {
                Cursor cursor = DBUtil.query(ItemDaoImpl.this.database, statement, false, null);
                try {
                    // Indexes are looked up by name once per run; getColumnIndexOrThrow throws
                    // IllegalArgumentException if the result set lacks a column.
                    int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 109));
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 204));
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 244));
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 178));
                    int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 25));
                    // Sized from the row count; a query with no rows yields an empty list, never
                    // null.
                    List<MediaItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long mediaId = cursor.getLong(mediaIdIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        // The isNull check is needed because getLong on a NULL column returns 0,
                        // which would turn an unknown duration into a zero one.
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        Long dateTaken = cursor.isNull(dateTakenIndex) ? null : Long.valueOf(cursor.getLong(dateTakenIndex));
                        items.add(new MediaItem(mediaId, path, duration, title, dateTaken));
                    }
                    return items;
                } finally {
                    // Closed in finally so a failure while mapping a row does not leak the cursor.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        // The id is bound as parameter 1 before the transaction starts; an id matching no row
        // deletes nothing and the row count from executeUpdateDelete is ignored.
        SupportSQLiteStatement stmt = this.deletionAdapter.acquire();
        stmt.bindLong(1, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, so the shared statement is handed back even when the
            // delete throws.
            this.deletionAdapter.release(stmt);
        }
    }

    @Override
    public LiveData<List<MediaItem>> findByAlbum(String album) {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 130);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 151), 1);
        // The album value stays bound on this statement, so every rerun after an invalidation
        // filters by the same album.
        statement.bindString(1, album);
        return this.database.getInvalidationTracker().createLiveData(new String[]{lib.strings.StringDecoder.decode(new byte[]{}, 104)}, false, new Callable<List<MediaItem>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<MediaItem> call() throws Exception {
                // Same mapping as getAll: each row becomes one MediaItem, with NULL columns read
                // as null rather than 0 or an empty string.
                Cursor cursor = DBUtil.query(ItemDaoImpl.this.database, statement, false, null);
                try {
                    int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 156));
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 228));
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 241));
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 218));
                    int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 41));
                    List<MediaItem> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long mediaId = cursor.getLong(mediaIdIndex);
                        String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                        Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        Long dateTaken = cursor.isNull(dateTakenIndex) ? null : Long.valueOf(cursor.getLong(dateTakenIndex));
                        items.add(new MediaItem(mediaId, path, duration, title, dateTaken));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<MediaItem> getAllSnapshot() {
        StringDecoder.decode(new byte[]{}, 60);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 158), 0);
        this.database.assertNotSuspendingTransaction();
        // Unlike the LiveData readers, this method checks neither the thread nor a transaction, so
        // the caller decides where it runs.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 19));
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 163));
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 222));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 128));
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 121));
            List<MediaItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long mediaId = cursor.getLong(mediaIdIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                Long dateTaken = cursor.isNull(dateTakenIndex) ? null : Long.valueOf(cursor.getLong(dateTakenIndex));
                items.add(new MediaItem(mediaId, path, duration, title, dateTaken));
            }
            return items;
        } finally {
            cursor.close();
            // The statement is used once here, so it goes back to the pool right after the cursor
            // closes instead of waiting for finalization.
            statement.release();
        }
    }
}
