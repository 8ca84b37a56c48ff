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
import oOO0Oo00.o00Oo.o00Oo.o0Ooo000.o0Ooo000;
import oooooOo.O00O0.O00O0_2;
import oooooOo.O00O0.o0O0Oo0o_2;
import oooooOo.O00O0.oO000Oo0_2;
import oooooOo.oO0OoOO0.o00Oo.o0o00_2;

public final class ItemDaoImpl implements MediaDao {
    public final RoomDatabase database;
    public final o0O0Oo0o_2<MediaItem> insertionAdapter;
    public final O00O0_2 deletionAdapter;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new o0O0Oo0o_2<MediaItem>(database) {
            @Override
            public String o0Ooo000() {
                return oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 157);
            }

            @Override
            public void o0o0O0oo(o0o00_2 stmt, MediaItem value) {
                stmt.Oooo00o(1, value.mediaId);
                String path = value.path;
                if (path == null) {
                    stmt.o0OO0O0(2);
                } else {
                    stmt.OO0OOO0(2, path);
                }
                if (value.duration == null) {
                    stmt.o0OO0O0(3);
                } else {
                    stmt.Oooo00o(3, value.duration);
                }
                String str = value.title;
                if (str == null) {
                    stmt.o0OO0O0(4);
                } else {
                    stmt.OO0OOO0(4, str);
                }
                if (value.dateTaken == null) {
                    stmt.o0OO0O0(5);
                } else {
                    stmt.Oooo00o(5, value.dateTaken);
                }
            }
        };
        new AtomicBoolean(false);
        this.deletionAdapter = new O00O0_2(database) {
            @Override
            public String o0Ooo000() {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 52);
                return oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 230);
            }
        };
    }

    @Override
    public long insert(MediaItem item) {
        this.database.oOoOoOo();
        this.database.o00Oo();
        this.database.oooOoO0o();
        try {
            o0o00_2 stmt = this.insertionAdapter.o00Oo();
            long rowId;
            try {
                this.insertionAdapter.o0o0O0oo(stmt, item);
                rowId = stmt.oooooOOO();
            } catch (Throwable e) {
                this.insertionAdapter.oO0Ooo(stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            if (stmt == this.insertionAdapter.o0Ooo000) {
                this.insertionAdapter.o00Oo_4.set(false);
            }
            this.database.OO0OOO0();
            return rowId;
        } finally {
            this.database.o0oO0oOo();
        }
    }

    @Override
    public LiveData<List<MediaItem>> getAll() {
        StringDecoder.decode(new byte[]{}, 138);
        final oO000Oo0_2 statement = oO000Oo0_2.o0o00(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 20), 0);
        return this.database.o0o0O0oo_3.oOoOoOo(new String[]{}, false, new Callable<List<MediaItem>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<MediaItem> call() throws Exception {
                Cursor cursor = oooooOo.O00O0.Oooo00o.oOoOoOo.query(ItemDaoImpl.this.database, statement, false, null);
                try {
                    int mediaIdIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 109));
                    int pathIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 204));
                    int durationIndex = o0Ooo000.oOOo0Oo0(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 244));
                    int titleIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 178));
                    int dateTakenIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 25));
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
    public void deleteById(long id) {
        this.database.oOoOoOo();
        o0o00_2 stmt = this.deletionAdapter.o00Oo();
        stmt.Oooo00o(1, id);
        this.database.o00Oo();
        this.database.oooOoO0o();
        try {
            stmt.ooooO0O0();
            this.database.OO0OOO0();
        } finally {
            this.database.o0oO0oOo();
            O00O0_2 sharedStatement = this.deletionAdapter;
            // hand the shared statement back to the adapter
            if (stmt == sharedStatement.o0Ooo000) {
                sharedStatement.o00Oo_4.set(false);
            }
        }
    }

    @Override
    public LiveData<List<MediaItem>> findByAlbum(String album) {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 130);
        final oO000Oo0_2 statement = oO000Oo0_2.o0o00(StringDecoder.decode(new byte[]{}, 151), 1);
        statement.OO0OOO0(1, album);
        return this.database.o0o0O0oo_3.oOoOoOo(new String[]{}, false, new Callable<List<MediaItem>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<MediaItem> call() throws Exception {
                Cursor cursor = oooooOo.O00O0.Oooo00o.oOoOoOo.query(ItemDaoImpl.this.database, statement, false, null);
                try {
                    int mediaIdIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 156));
                    int pathIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 228));
                    int durationIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 241));
                    int titleIndex = o0Ooo000.oOOo0Oo0(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 218));
                    int dateTakenIndex = o0Ooo000.oOOo0Oo0(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 41));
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
        oO000Oo0_2 statement = oO000Oo0_2.o0o00(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 158), 0);
        this.database.oOoOoOo();
        Cursor cursor = oooooOo.O00O0.Oooo00o.oOoOoOo.query(this.database, statement, false, null);
        try {
            int mediaIdIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 19));
            int pathIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 163));
            int durationIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 222));
            int titleIndex = o0Ooo000.oOOo0Oo0(cursor, StringDecoder.decode(new byte[]{}, 128));
            int dateTakenIndex = o0Ooo000.oOOo0Oo0(cursor, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 121));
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
            statement.release();
        }
    }
}
