/*
 * Implements ItemDao on Room. Each suspending method wraps its work in a Callable and passes it to
 * CoroutinesRoom.execute, which runs it off the caller's coroutine and resumes the continuation
 * with the result. insert, delete and getCount pass inTransaction true and also open an explicit
 * begin/successful/end transaction, so an exception partway through rolls back the whole batch.
 * getAll and loadItemsFrom acquire a pooled RoomSQLiteQuery, turn each cursor row into a
 * TimestampKey, and close the cursor and release the query in finally. The three statement objects
 * built in the constructor share one RoomDatabase and supply the SQL and parameter binding for the
 * write paths.
 */
package app.catalog.store.entries;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.util.text.codec.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import shared.strings.TextDecoder;

public final class PageDaoImpl implements ItemDao {
    public final RoomDatabase database;
    /**
     * Write adapters are Room shared statements, so each one's createQuery text is compiled once
     * and the statement is reused across calls.
     */
    public final EntityInsertionAdapter<TimestampKey> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<TimestampKey> deletionAdapter;
    public final SharedSQLiteStatement sharedStatement;

    public PageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[0], 71);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Parameters are 1-based and follow the column order of the insert SQL:
                // boxedValue, then timestamp, then index. For example, boxedValue null, timestamp
                // 1000 and index 2 bind (NULL, 1000, 2).
                TimestampKey timestampKey = (TimestampKey) entity;
                Integer num = timestampKey.boxedValue;
                // A null Integer is bound as SQL NULL. Unboxing it with intValue would throw a
                // NullPointerException.
                if (num == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, num.intValue());
                }
                statement.bindLong(2, timestampKey.timestamp);
                statement.bindLong(3, timestampKey.index);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return TextDecoder.decode(new byte[0], 76);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Only boxedValue is bound, at index 1. No other field of the entity affects which
                // row the statement targets.
                Integer intValue = ((TimestampKey) entity).boxedValue;
                if (intValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, intValue.intValue());
                }
            }
        };
        // A reusable statement that binds no parameters. getCount acquires it, executes it once
        // and releases it.
        this.sharedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[0], 209);
                return StringDecoder.decode(new byte[0], 128);
            }
        };
    }

    @Override
    public Object delete(TimestampKey[] timestampKeyArr, Continuation<? super Unit> continuation) {
        final TimestampKey[] timestampKeyArr2 = timestampKeyArr;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room's guard checks the calling context before this blocking transaction is
                // opened on the executor thread.
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple rebinds and executes the statement once for each array
                    // element. An empty array executes nothing but still commits an empty
                    // transaction.
                    PageDaoImpl.this.deletionAdapter.handleMultiple(timestampKeyArr2);
                    // Without this mark, endTransaction in finally rolls back every delete in the
                    // batch.
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is acquired before the transaction and released last in finally,
                // so it goes back for reuse even when execution throws.
                SupportSQLiteStatement statement = PageDaoImpl.this.sharedStatement.acquire();
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows the statement changed. That
                    // number is resumed into the continuation as the Integer result.
                    int count = statement.executeUpdateDelete();
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return count;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                    PageDaoImpl.this.sharedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<TimestampKey>> continuation) {
        TextDecoder.decode(new byte[0], 127);
        // The query object comes from Room's pool with zero bind arguments. It must be released
        // exactly once, which the finally block inside the callable does.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[0], 57), 0);
        // false means no transaction is opened. The CancellationSignal lets cancelling the
        // coroutine abort a query that is still running.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<TimestampKey>>() {
            @Override
            public List<TimestampKey> call() throws Exception {
                // maybeCopy is false, so the live cursor is read directly and must be closed here.
                Cursor query = DBUtil.query(PageDaoImpl.this.database, roomQuery, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the result set lacks a column.
                    int boxedValueIndex = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 25));
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 9));
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 236));
                    // getCount presizes the list, so adding every row causes no regrowth.
                    ArrayList<TimestampKey> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(timestampIndex);
                        int i = query.getInt(positionIndex);
                        TimestampKey timestampKey = new TimestampKey(j, i);
                        // The isNull check keeps a NULL column as a null field, because getInt
                        // would report NULL as 0.
                        timestampKey.boxedValue = query.isNull(boxedValueIndex) ? null : Integer.valueOf(query.getInt(boxedValueIndex));
                        arrayList.add(timestampKey);
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor before releasing the query frees the cursor's resources
                    // before the query object returns to the pool.
                    query.close();
                    roomQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadItemsFrom(long j, Continuation<? super List<TimestampKey>> continuation) {
        TextDecoder.decode(new byte[0], 3);
        // One bind argument is reserved, and it is filled immediately with j before the callable
        // runs.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[0], 15), 1);
        // The argument is bound at index 1. For example, loadItemsFrom(5000L) runs the query with
        // 5000 as its single parameter.
        roomQuery.bindLong(1, j);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<TimestampKey>>() {
            @Override
            public List<TimestampKey> call() throws Exception {
                Cursor query = DBUtil.query(PageDaoImpl.this.database, roomQuery, false, null);
                try {
                    // Each row is mapped exactly as in getAll. The constructor receives timestamp
                    // and position, and boxedValue is assigned afterward with its NULL check.
                    int boxedValueIndex = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 81));
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 81));
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 40));
                    ArrayList<TimestampKey> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(timestampIndex);
                        int i = query.getInt(positionIndex);
                        TimestampKey timestampKey = new TimestampKey(j, i);
                        timestampKey.boxedValue = query.isNull(boxedValueIndex) ? null : Integer.valueOf(query.getInt(boxedValueIndex));
                        arrayList.add(timestampKey);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(TimestampKey[] timestampKeyArr, Continuation<? super Unit> continuation) {
        final TimestampKey[] timestampKeyArr2 = timestampKeyArr;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PageDaoImpl.this.database.assertNotSuspendingTransaction();
                PageDaoImpl.this.database.beginTransaction();
                try {
                    // insert executes the insertion statement once per element, using the bind
                    // order set in the constructor. A failure on any element rolls back the
                    // earlier ones, because the transaction is never marked successful.
                    PageDaoImpl.this.insertionAdapter.insert(timestampKeyArr2);
                    PageDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
