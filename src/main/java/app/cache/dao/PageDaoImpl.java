/*
 * Reads Posting records and lists of strings from a Room database, with one SQL query per method.
 * Every method follows the same path. It gets its SQL text from a codec call and acquires a pooled
 * RoomSQLiteQuery sized to its argument count. It then binds arguments by one-based position,
 * checks the transaction state and runs the query. Last, it maps the rows and frees the cursor and
 * statement in a finally block. The five Posting methods return the first row or null, and the
 * four list methods return the first column of every row in cursor order, sharing only the
 * database handle given at construction.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import support.text.TextCodec;

import app.index.model.Posting;
import app.common.text.codec.impl.StringCodec;

/**
 * Implements Index by running its queries on the database passed to the constructor. It keeps no
 * other fields, so one call never sees state left behind by another.
 */
public final class PageDaoImpl implements Index {

    /**
     * The Room database that every query runs on; it is set once in the constructor and never
     * reassigned, so a null handle fails at the first assertNotSuspendingTransaction call of any
     * method.
     */
    public final RoomDatabase database;

    /**
     * Only stores the handle; no query runs here, so problems with the database show up on the
     * first method call rather than at construction.
     */
    public PageDaoImpl(final RoomDatabase __db) {
        this.database = __db;
    }

    /**
     * Takes no arguments, so the statement is acquired with a count of zero and nothing is bound;
     * only the first result row is mapped, further rows are ignored, and an empty result gives
     * null rather than an exception.
     */
    @Override
    public Posting getRoot() {
        TextCodec.decode(new byte[]{}, 228);
        final String _sql = TextCodec.decode(new byte[]{}, 150);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking query while a suspending transaction is
        // active; it runs before the cursor is opened, and the same check precedes the query in
        // every method.
        database.assertNotSuspendingTransaction();
        // The false flag makes DBUtil return the database's cursor without copying it into memory,
        // and the null means no cancellation signal, so the query can't be cancelled once it
        // starts.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name before any row is read; if the result lacks
            // any of the seven columns, getColumnIndexOrThrow throws IllegalArgumentException, and
            // the finally block still closes the cursor and releases the statement.
            final int _cursorIndexOfIdtrunc = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 14));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 179));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 112));
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 196));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 9));
            final int _cursorIndexOfExtract = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 63));
            final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 23));
            final Posting _result;
            // moveToFirst returns false on an empty result, which selects the null branch below;
            // otherwise only this first row is read.
            if (_cursor.moveToFirst()) {
                final long _tmpIdtrunc;
                // The id is read as a primitive long with no null check, unlike the six string
                // fields that follow.
                _tmpIdtrunc = _cursor.getLong(_cursorIndexOfIdtrunc);
                final String _tmpTitle;
                // Each string field checks isNull first so that a SQL NULL reaches Posting as a
                // Java null; the same pattern repeats for date, author, path, extract and words.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpExtract;
                if (_cursor.isNull(_cursorIndexOfExtract)) {
                    _tmpExtract = null;
                } else {
                    _tmpExtract = _cursor.getString(_cursorIndexOfExtract);
                }
                final String _tmpWords;
                if (_cursor.isNull(_cursorIndexOfWords)) {
                    _tmpWords = null;
                } else {
                    _tmpWords = _cursor.getString(_cursorIndexOfWords);
                }
                // The arguments are positional: id, title, date, author, path, extract, words.
                // Swapping two of the String arguments would still compile but would silently put
                // values in the wrong fields.
                _result = new Posting(_tmpIdtrunc,_tmpTitle,_tmpDate,_tmpAuthor,_tmpPath,_tmpExtract,_tmpWords);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool; after release
            // the RoomSQLiteQuery object may be handed to another caller, so nothing here may
            // touch it afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds _idtrunc at position 1 and _title at position 2. The id comes in as a String and is
     * bound as text, while the id read back from the matching row is a long.
     */
    @Override
    public Posting lookupPosting(final String _idtrunc, final String _title) {
        StringCodec.decode(new byte[]{}, 165);
        final String _sql = TextCodec.decode(new byte[]{}, 65);
        // The count of 2 must equal the number of placeholders in the SQL text and the bind calls
        // below; acquire uses it to size the argument slots of the pooled statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Binding positions are one-based, as in SQLite, so the first argument goes to index 1,
        // not 0.
        int _argIndex = 1;
        _statement.bindString(_argIndex, _idtrunc);
        _argIndex = 2;
        _statement.bindString(_argIndex, _title);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIdtrunc = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 133));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 109));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 70));
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 88));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 71));
            final int _cursorIndexOfExtract = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 238));
            final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 99));
            final Posting _result;
            // Same single-row mapping as getRoot: the first row becomes a Posting, and no row
            // gives null.
            if (_cursor.moveToFirst()) {
                final long _tmpIdtrunc;
                _tmpIdtrunc = _cursor.getLong(_cursorIndexOfIdtrunc);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpExtract;
                if (_cursor.isNull(_cursorIndexOfExtract)) {
                    _tmpExtract = null;
                } else {
                    _tmpExtract = _cursor.getString(_cursorIndexOfExtract);
                }
                final String _tmpWords;
                if (_cursor.isNull(_cursorIndexOfWords)) {
                    _tmpWords = null;
                } else {
                    _tmpWords = _cursor.getString(_cursorIndexOfWords);
                }
                _result = new Posting(_tmpIdtrunc,_tmpTitle,_tmpDate,_tmpAuthor,_tmpPath,_tmpExtract,_tmpWords);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released last, as in every method, so the pooled statement is reused only after its
            // cursor is closed.
            _statement.release();
        }
    }

    /**
     * Returns one string per result row, taken from column 0. An empty result gives an empty list,
     * never null, because the list is created before the loop runs.
     */
    @Override
    public List<String> listSuggestions(final String prefix, final int limit) {
        TextCodec.decode(new byte[]{}, 17);
        final String _sql = StringCodec.decode(new byte[]{}, 88);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, prefix);
        _argIndex = 2;
        // The int limit widens to long for bindLong; for example, a limit of 10 is bound as 10L at
        // position 2. What a zero or negative value does is left to the SQL text, since nothing
        // here checks it.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getCount sizes the list to the row count up front; for example, 3 rows give a
            // capacity of 3, so the adds below never grow the backing array.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row; with no rows the body never runs.
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is read by position rather than by name, so only the first selected
                // column matters. A NULL there is kept as a null entry and not skipped, so the
                // list length equals the row count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds _category at position 1 and _id at position 2, the same shape as lookupExact; callers
     * that swap the two strings get no error, just a different lookup.
     */
    @Override
    public Posting lookupAlias(final String _category, final String _id) {
        TextCodec.decode(new byte[]{}, 182);
        final String _sql = StringCodec.decode(new byte[]{}, 176);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, _category);
        _argIndex = 2;
        _statement.bindString(_argIndex, _id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each lookup method resolves column positions from its own cursor, so positions are
            // never shared between methods, even when their queries return the same columns.
            final int _cursorIndexOfIdtrunc = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 174));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 3));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 53));
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 105));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 157));
            final int _cursorIndexOfExtract = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 199));
            final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 200));
            final Posting _result;
            // As in the other lookups, a result with several rows still yields one Posting, and
            // which row comes first depends on any ordering in the SQL text.
            if (_cursor.moveToFirst()) {
                final long _tmpIdtrunc;
                _tmpIdtrunc = _cursor.getLong(_cursorIndexOfIdtrunc);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpExtract;
                if (_cursor.isNull(_cursorIndexOfExtract)) {
                    _tmpExtract = null;
                } else {
                    _tmpExtract = _cursor.getString(_cursorIndexOfExtract);
                }
                final String _tmpWords;
                if (_cursor.isNull(_cursorIndexOfWords)) {
                    _tmpWords = null;
                } else {
                    _tmpWords = _cursor.getString(_cursorIndexOfWords);
                }
                _result = new Posting(_tmpIdtrunc,_tmpTitle,_tmpDate,_tmpAuthor,_tmpPath,_tmpExtract,_tmpWords);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same shape as listSuggestions: prefix is bound as text at position 1, limit as a long at
     * position 2, and the first column of each row is collected in cursor order.
     */
    @Override
    public List<String> listPrefixed(final String prefix, final int limit) {
        StringCodec.decode(new byte[]{}, 48);
        final String _sql = StringCodec.decode(new byte[]{}, 156);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The prefix is bound unchanged, so any wildcard a prefix match needs has to come from the
        // SQL text or from the caller's string.
        _statement.bindString(_argIndex, prefix);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                // Null values are added as they are, so callers iterating the result must allow
                // null entries.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds _category then _id, like lookupAlias, and maps the first row into a Posting or returns
     * null when the query finds nothing.
     */
    @Override
    public Posting lookupExact(final String _category, final String _id) {
        StringCodec.decode(new byte[]{}, 98);
        final String _sql = TextCodec.decode(new byte[]{}, 73);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, _category);
        _argIndex = 2;
        _statement.bindString(_argIndex, _id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Any one of these seven lookups throws if its column is absent, before the row
            // mapping below starts.
            final int _cursorIndexOfIdtrunc = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 133));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 2));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 57));
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 64));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 154));
            final int _cursorIndexOfExtract = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 167));
            final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 23));
            final Posting _result;
            // Only the first row is mapped even if the query matches several, so uniqueness of the
            // match rests on the SQL and the data.
            if (_cursor.moveToFirst()) {
                final long _tmpIdtrunc;
                _tmpIdtrunc = _cursor.getLong(_cursorIndexOfIdtrunc);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpExtract;
                if (_cursor.isNull(_cursorIndexOfExtract)) {
                    _tmpExtract = null;
                } else {
                    _tmpExtract = _cursor.getString(_cursorIndexOfExtract);
                }
                final String _tmpWords;
                if (_cursor.isNull(_cursorIndexOfWords)) {
                    _tmpWords = null;
                } else {
                    _tmpWords = _cursor.getString(_cursorIndexOfWords);
                }
                _result = new Posting(_tmpIdtrunc,_tmpTitle,_tmpDate,_tmpAuthor,_tmpPath,_tmpExtract,_tmpWords);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the id as text and the limit as a long; the returned list keeps nulls and duplicates
     * exactly as the rows hold them, since nothing is filtered here.
     */
    @Override
    public List<String> listRelated(final String _id, final int limit) {
        TextCodec.decode(new byte[]{}, 63);
        final String _sql = StringCodec.decode(new byte[]{}, 254);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, _id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Presized from the row count, as in the other list methods, so the capacity matches
            // the number of adds in the loop.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Takes an id and a name, bound at positions 1 and 2; like the other lookups it returns null
     * instead of throwing when no row matches, so callers must check the result for null.
     */
    @Override
    public Posting lookupFuzzy(final String _id, final String _name) {
        TextCodec.decode(new byte[]{}, 35);
        final String _sql = StringCodec.decode(new byte[]{}, 43);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, _id);
        _argIndex = 2;
        _statement.bindString(_argIndex, _name);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The seven column positions are looked up once per call, not once per row, since at
            // most one row is read.
            final int _cursorIndexOfIdtrunc = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 196));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 82));
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 187));
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, TextCodec.decode(new byte[]{}, 60));
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 206));
            final int _cursorIndexOfExtract = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 223));
            final int _cursorIndexOfWords = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(new byte[]{}, 56));
            final Posting _result;
            // A missing row and a present row with all-NULL string columns differ: the first gives
            // null, the second a Posting whose six string fields are null.
            if (_cursor.moveToFirst()) {
                final long _tmpIdtrunc;
                _tmpIdtrunc = _cursor.getLong(_cursorIndexOfIdtrunc);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpExtract;
                if (_cursor.isNull(_cursorIndexOfExtract)) {
                    _tmpExtract = null;
                } else {
                    _tmpExtract = _cursor.getString(_cursorIndexOfExtract);
                }
                final String _tmpWords;
                if (_cursor.isNull(_cursorIndexOfWords)) {
                    _tmpWords = null;
                } else {
                    _tmpWords = _cursor.getString(_cursorIndexOfWords);
                }
                _result = new Posting(_tmpIdtrunc,_tmpTitle,_tmpDate,_tmpAuthor,_tmpPath,_tmpExtract,_tmpWords);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * _pattern24 is bound as plain text at position 1; any pattern syntax in it is interpreted by
     * the SQL, not by this method.
     */
    @Override
    public List<String> listMatches(final String _pattern24, final int limit) {
        StringCodec.decode(new byte[]{}, 60);
        final String _sql = StringCodec.decode(new byte[]{}, 182);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, _pattern24);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The list belongs to the caller; it is a new ArrayList on every call and is not kept
            // by this object.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            // The list is returned before the finally block runs, but it holds Java Strings
            // already read from the cursor, so it stays valid after the cursor is closed.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
