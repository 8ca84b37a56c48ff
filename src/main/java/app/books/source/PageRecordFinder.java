/*
 * Looks up one row by a string key through Room and turns it into a BookSummary, or returns null
 * when the query gives no row. The query text and the four column names come from decoder calls.
 * The key is bound as the only argument, and only the first row is read. The cursor and the pooled
 * statement are both released in a finally block, however the method exits.
 */
package app.books.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.books.model.BookSummary;

import app.util.text.codec.TextDecoder;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import lib.text.StringDecoder;

import androidx.room.util.CursorUtil;

public final class PageRecordFinder implements RecordLookup {
    /**
     * The Room database every lookup runs against, set once by the constructor.
     */
    public final RoomDatabase database;

    public PageRecordFinder(RoomDatabase database) {
        this.database = database;
    }


    @Override
    public BookSummary findByKey(String key) {
        // The decoded value is not used.
        StringDecoder.decode(new byte[]{}, 155);
        final String sql = StringDecoder.decode(new byte[]{}, 160);
        final int _argCount = 1;

        // Takes a statement from Room's pool sized for one bind argument, so it must be released
        // after use, as the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);

        // Bind positions start at 1, so the key fills the query's single placeholder.
        _statement.bindString(1, key);

        // Room's check that this blocking query is not being run inside a suspending transaction.
        database.assertNotSuspendingTransaction();

        // The false argument asks Room not to copy the cursor, and null means no cancellation
        // signal.
        final Cursor _cursorResult = DBUtil.query(database, _statement, false, null);

        try {
            // A missing column name throws here, so a result lacking any of the four columns fails
            // before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursorResult, TextDecoder.decode(new byte[]{}, 165));
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursorResult, TextDecoder.decode(new byte[]{}, 56));
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursorResult, TextDecoder.decode(new byte[]{}, 217));
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursorResult, TextDecoder.decode(new byte[]{}, 159));

            final BookSummary _result;
            // Any rows after the first are ignored, and an empty result yields null.
            if (_cursorResult.moveToFirst()) {
                final Long _tmpId;
                // Each column is checked for SQL NULL first, since getLong and getInt would return
                // 0 for it instead of null.
                if (_cursorResult.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursorResult.getLong(_cursorIndexOfId);
                }
                final Integer _tmpMarker;
                if (_cursorResult.isNull(_cursorIndexOfMarker)) {
                    _tmpMarker = null;
                } else {
                    _tmpMarker = _cursorResult.getInt(_cursorIndexOfMarker);
                }
                final String _tmpBookName;
                if (_cursorResult.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursorResult.getString(_cursorIndexOfBookName);
                }
                final String _tmpAuthorName;
                if (_cursorResult.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursorResult.getString(_cursorIndexOfAuthorName);
                }
                _result = new BookSummary(_tmpId, _tmpMarker, _tmpBookName, _tmpAuthorName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursorResult.close();
            _statement.release();
        }
    }
}
