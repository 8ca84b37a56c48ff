/*
 * Reads book rows from a Room database and maps each row to a BookRecord, serving the three
 * lookups of RecordSource. Two lookups take a list of strings. Each string is bound, one per
 * placeholder, into an IN-style statement built at call time; the third runs a fixed statement
 * with no arguments. Every method follows the same path: acquire a pooled RoomSQLiteQuery, bind,
 * run it through DBUtil.query on the shared database, resolve column indexes once by name, then
 * copy each row's columns into nullable locals before building the record. Cursor and statement
 * are always freed in a finally block, whether mapping returns or throws.
 */
package app.books.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.books.model.BookRecord;
import app.common.sql.codec.SqlText;
import app.common.text.codec.bytes.ByteStrings;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import support.text.StringDecoder;

/**
 * Stateless apart from the database handle, so one instance can serve repeated calls; each call
 * acquires and releases its own statement and cursor.
 */
public final class CacheDaoImpl implements RecordSource {
    /**
     * Database every query in this class runs against; set once by the constructor and shared by
     * all three methods.
     */
    public final RoomDatabase _db;

    public CacheDaoImpl(final RoomDatabase _db) {
        this._db = _db;
    }

    /**
     * Returns one BookRecord per matching row, in cursor order, and an empty list when nothing
     * matches. The list size bounds the number of bound arguments, so very large lists may exceed
     * SQLite's parameter limit.
     */
    @Override
    public List<BookRecord> findByIds(final List<String> ids) {
        final StringBuilder _sb = new StringBuilder();
        // The fixed prefix must go in first, because the placeholders appended next have to follow
        // it inside the statement text.
        _sb.append(StringDecoder.decode(new byte[]{}, 126));
        final int _inputSize = ids.size();
        // Room writes one "?" per element, comma separated, so three ids give "?,?,?". An empty
        // list appends nothing.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        // The argument count passed here equals the list size, so every placeholder has a binding
        // slot. The statement comes from Room's pool, which is why it must be released later.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(SqlText.complete(new byte[]{63}, 22, _sb), 0 + _inputSize);
        // SQLite bind positions start at 1, not 0, so the first id goes to slot 1.
        int _argIndex = 1;
        for (final String _item : ids) {
            // A null element is bound as SQL NULL through bindNull instead of going to bindString.
            // Duplicate ids are each bound and simply repeat a value in the list.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room checks that this thread is not inside a suspending transaction before running a
        // blocking query, and throws if it is.
        _db.assertNotSuspendingTransaction();
        // Passing false asks Room not to copy the cursor into memory, and the null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(_db, _stmt, false, null);
        try {
            // Indexes are resolved once, before the loop, rather than per row.
            // getColumnIndexOrThrow fails fast if a column is missing from the result, so a schema
            // mismatch throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 69));
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 241));
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 109));
            final int _cursorIndexOfCrawlPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 229));
            final int _cursorIndexOfFailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 184));
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 61));
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 241));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 147));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 79));
            final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 97));
            // Presizing to the cursor's row count avoids regrowing the list while rows are added.
            final List<BookRecord> _result = new ArrayList<BookRecord>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // For an empty result the loop never runs and an empty list is returned.
            while (_cursor.moveToNext()) {
                final BookRecord _item_1;
                final Long _tmpId;
                // Checking isNull first matters because getLong on a NULL column yields 0. The
                // boxed Long keeps a real null distinct from an id of 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpIsbn;
                if (_cursor.isNull(_cursorIndexOfIsbn)) {
                    _tmpIsbn = null;
                } else {
                    _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
                }
                // Integer columns follow the same null-first rule, because getInt would turn NULL
                // into 0.
                final Integer _tmpCrawlPriority;
                if (_cursor.isNull(_cursorIndexOfCrawlPriority)) {
                    _tmpCrawlPriority = null;
                } else {
                    _tmpCrawlPriority = _cursor.getInt(_cursorIndexOfCrawlPriority);
                }
                final Integer _tmpFailNumber;
                if (_cursor.isNull(_cursorIndexOfFailNumber)) {
                    _tmpFailNumber = null;
                } else {
                    _tmpFailNumber = _cursor.getInt(_cursorIndexOfFailNumber);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpPublished;
                if (_cursor.isNull(_cursorIndexOfPublished)) {
                    _tmpPublished = null;
                } else {
                    _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                final String _tmpBookUuid;
                if (_cursor.isNull(_cursorIndexOfBookUuid)) {
                    _tmpBookUuid = null;
                } else {
                    _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
                }
                // Arguments are positional, so their order must match BookRecord's constructor
                // exactly. Swapping two String columns such as the name and the source would
                // compile but store the wrong values.
                _item_1 = new BookRecord(_tmpId, _tmpUrl, _tmpIsbn, _tmpCrawlPriority, _tmpFailNumber, _tmpBookName, _tmpPublished, _tmpSource, _tmpLevel, _tmpBookUuid);
                _result.add(_item_1);
            }
            // Returning inside try still runs the finally block, so the caller never receives an
            // open cursor.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and the statement must not be
            // used after release because the pool may hand it to another caller.
            _cursor.close();
            _stmt.release();
        }
    }

    /**
     * Works the same way as findByIds, with its own statement prefix, and binds each string of the
     * list in order. A null entry becomes SQL NULL, and an empty list produces no placeholders.
     */
    @Override
    public List<BookRecord> findByIsbns(final List<String> isbns) {
        final StringBuilder _sb = new StringBuilder();
        _sb.append(ByteStrings.decode(new byte[]{}, 178));
        final int _inputSize = isbns.size();
        // One placeholder per element, in the same order the loop below binds them.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(SqlText.complete(new byte[]{}, 133, _sb), 0 + _inputSize);
        // Positions run 1 through the list size; for two ISBNs the slots are 1 and 2.
        int _argIndex = 1;
        for (final String _item : isbns) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _db.assertNotSuspendingTransaction();
        // Runs on the calling thread and blocks until the cursor is produced, so callers should
        // stay off the main thread.
        final Cursor _cursor = DBUtil.query(_db, _stmt, false, null);
        try {
            // Column indexes are looked up by name, so the column order in the statement does not
            // matter, but every named column must be present.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 197));
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 224));
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 170));
            final int _cursorIndexOfCrawlPriority = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 131));
            final int _cursorIndexOfFailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 230));
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 0));
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 105));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 182));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 222));
            final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 242));
            final List<BookRecord> _result = new ArrayList<BookRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BookRecord _item_1;
                final Long _tmpId;
                // Each column is read with the getter matching the type BookRecord expects: Long,
                // String or Integer.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpIsbn;
                if (_cursor.isNull(_cursorIndexOfIsbn)) {
                    _tmpIsbn = null;
                } else {
                    _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
                }
                final Integer _tmpCrawlPriority;
                if (_cursor.isNull(_cursorIndexOfCrawlPriority)) {
                    _tmpCrawlPriority = null;
                } else {
                    _tmpCrawlPriority = _cursor.getInt(_cursorIndexOfCrawlPriority);
                }
                final Integer _tmpFailNumber;
                if (_cursor.isNull(_cursorIndexOfFailNumber)) {
                    _tmpFailNumber = null;
                } else {
                    _tmpFailNumber = _cursor.getInt(_cursorIndexOfFailNumber);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpPublished;
                if (_cursor.isNull(_cursorIndexOfPublished)) {
                    _tmpPublished = null;
                } else {
                    _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                final String _tmpBookUuid;
                if (_cursor.isNull(_cursorIndexOfBookUuid)) {
                    _tmpBookUuid = null;
                } else {
                    _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
                }
                // Every row yields a new record; rows are never merged, even when two share an
                // ISBN.
                _item_1 = new BookRecord(_tmpId, _tmpUrl, _tmpIsbn, _tmpCrawlPriority, _tmpFailNumber, _tmpBookName, _tmpPublished, _tmpSource, _tmpLevel, _tmpBookUuid);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The statement is released whether the loop finished or an exception escaped mid-row.
            _cursor.close();
            _stmt.release();
        }
    }

    /**
     * Returns every row the fixed statement yields, mapped the same way as the filtered lookups,
     * or an empty list for an empty table.
     */
    @Override
    public List<BookRecord> findAll() {
        final String _sql = StringDecoder.decode(new byte[]{}, 220);
        // Acquired with zero arguments, so there is nothing to bind and no placeholder loop.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 183), 0);
        _db.assertNotSuspendingTransaction();
        // The whole result set is read through one cursor, so a large table means a long loop and
        // a full list held in memory.
        final Cursor _cursor = DBUtil.query(_db, _stmt, false, null);
        try {
            // The same ten columns as the other lookups are required, so all three methods build
            // identical records.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 183));
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 22));
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 37));
            final int _cursorIndexOfCrawlPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 152));
            final int _cursorIndexOfFailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 126));
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 136));
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 197));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 182));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 97));
            final int _cursorIndexOfBookUuid = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStrings.decode(new byte[]{}, 124));
            final List<BookRecord> _result = new ArrayList<BookRecord>(_cursor.getCount());
            // One record per row, added in the order the cursor delivers them.
            while (_cursor.moveToNext()) {
                final BookRecord _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpIsbn;
                if (_cursor.isNull(_cursorIndexOfIsbn)) {
                    _tmpIsbn = null;
                } else {
                    _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
                }
                final Integer _tmpCrawlPriority;
                if (_cursor.isNull(_cursorIndexOfCrawlPriority)) {
                    _tmpCrawlPriority = null;
                } else {
                    _tmpCrawlPriority = _cursor.getInt(_cursorIndexOfCrawlPriority);
                }
                final Integer _tmpFailNumber;
                if (_cursor.isNull(_cursorIndexOfFailNumber)) {
                    _tmpFailNumber = null;
                } else {
                    _tmpFailNumber = _cursor.getInt(_cursorIndexOfFailNumber);
                }
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpPublished;
                if (_cursor.isNull(_cursorIndexOfPublished)) {
                    _tmpPublished = null;
                } else {
                    _tmpPublished = _cursor.getString(_cursorIndexOfPublished);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                final String _tmpBookUuid;
                if (_cursor.isNull(_cursorIndexOfBookUuid)) {
                    _tmpBookUuid = null;
                } else {
                    _tmpBookUuid = _cursor.getString(_cursorIndexOfBookUuid);
                }
                // The nullable locals go straight into the record, so any column that was NULL in
                // the database stays null in the returned object.
                _item = new BookRecord(_tmpId, _tmpUrl, _tmpIsbn, _tmpCrawlPriority, _tmpFailNumber, _tmpBookName, _tmpPublished, _tmpSource, _tmpLevel, _tmpBookUuid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup order matches the other methods: close the cursor first, then return the
            // statement to the pool.
            _cursor.close();
            _stmt.release();
        }
    }
}
