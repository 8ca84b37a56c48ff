/*
 * Backs the phrase module's Room database by building the SQLite open helper, the invalidation
 * tracker and one shared DAO instance. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create or drop the schema, check the on-disk schema against one expected table and
 * four views, and attach the opened database to the invalidation tracker. Every SQL statement and
 * every table, view, column and index name comes from a decoder call rather than a literal, so the
 * schema can only be read through those calls. phraseDao lazily builds one PageDaoImpl bound to
 * this database, and clearAllTables empties every user table inside a single transaction.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.Index;
import app.cache.dao.PageDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 词语数据库
 */
public final class PhraseDatabase_Impl extends PhraseDatabase {

    /**
     * Cached DAO. It is volatile so that the unsynchronized first read in phraseDao sees an
     * instance fully published by the synchronized block.
     */
    public volatile Index phraseDao;

    public static final int INITIAL_VERSION;

    static {
        INITIAL_VERSION = 0;
    }

    /**
     * Room calls this once while building the database. The first map, left empty, is Room's
     * shadow-table map. The second maps each of four view names to a one-element set naming the
     * table it reads, so a write to that table also notifies observers of the view. The last
     * argument names the single table tracked directly.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> pathsMap = new HashMap<>(0);
        HashMap<String, Set<String>> relationsMap = new HashMap<>(4);
        HashSet<String> set3 = new HashSet<>(1);
        set3.add(lib.strings.StringDecoder.decode(new byte[]{},153));
        relationsMap.put(lib.strings.StringDecoder.decode(new byte[]{},56), set3);
        HashSet<String> set4 = new HashSet<>(1);
        set4.add(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},54));
        relationsMap.put(lib.strings.StringDecoder.decode(new byte[]{},14), set4);
        HashSet<String> set5 = new HashSet<>(1);
        set5.add(lib.strings.StringDecoder.decode(new byte[]{},56));
        relationsMap.put(lib.strings.StringDecoder.decode(new byte[]{},225), set5);
        HashSet<String> set6 = new HashSet<>(1);
        set6.add(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},102));
        relationsMap.put(lib.strings.StringDecoder.decode(new byte[]{},71), set6);
        return new InvalidationTracker(this, pathsMap, relationsMap, app.util.text.codec.impl.TextDecoder.decode(new byte[]{},17));
    }

    /**
     * Reports that the DAO type Index needs no type converters, so Room has no converter classes
     * to check against the ones given to the builder.
     */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeMap = new HashMap<>();
        typeMap.put(Index.class, Collections.emptyList());
        return typeMap;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with schema version 1. RoomOpenHelper compares that number and the
        // two decoded hash strings passed after the delegate with what room_master_table stores,
        // and from that decides whether to create, migrate or only validate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
                    // Runs only when the database file is new. The eleven statements execute in
                    // this order, so a statement that refers to an object made earlier, such as an
                    // index or view on the table, has to stay after the statement that creates it.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},196));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},70));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},238));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},176));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},51));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},245));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},172));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},156));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},234));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},36));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},243));
                    }

                    // Room calls this on destructive fallback, before createAllTables rebuilds the
                    // schema. The loop afterwards throws NullPointerException if any registered
                    // callback entry is null.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},34));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},224));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},108));
                        _db.execSQL(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},17));
                        _db.execSQL(lib.strings.StringDecoder.decode(new byte[]{},21));
                        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    // Removes FTS sync triggers before any migration step runs, so the migration
                    // SQL is not blocked by triggers on tables it changes.
                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    // Stores the handle and initialises invalidation tracking before the user
                    // onOpen callbacks run, so those callbacks already see a ready database and
                    // tracker.
                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    // Runs after createAllTables on a new file. The loop throws
                    // NullPointerException for a null callback entry.
                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                                Objects.requireNonNull(mCallbacks.get(_i));
                            }
                        }
                    }

                    // Builds the expected schema and compares it with what the open database
                    // really contains. The checks stop at the first mismatch, in this order: the
                    // table, then views one to four. A false result makes RoomOpenHelper throw
                    // IllegalStateException carrying the message.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Seven expected columns. The first is the primary key (position 1), the
                        // next five are NOT NULL and outside the key, and the last is nullable.
                        // None has a default value.
                        final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<>(7);
                        _columnsPhrase.put(lib.strings.StringDecoder.decode(new byte[]{},197), new TableInfo.Column(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},209), lib.strings.StringDecoder.decode(new byte[]{},30), true, 1, null, 1));
                        _columnsPhrase.put(lib.strings.StringDecoder.decode(new byte[]{},140), new TableInfo.Column(lib.strings.StringDecoder.decode(new byte[]{},6), app.util.text.codec.impl.TextDecoder.decode(new byte[]{},57), true, 0, null, 1));
                        _columnsPhrase.put(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},63), new TableInfo.Column(lib.strings.StringDecoder.decode(new byte[]{},84), app.util.text.codec.impl.TextDecoder.decode(new byte[]{},111), true, 0, null, 1));
                        _columnsPhrase.put(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},241), new TableInfo.Column(lib.strings.StringDecoder.decode(new byte[]{},68), app.util.text.codec.impl.TextDecoder.decode(new byte[]{},152), true, 0, null, 1));
                        _columnsPhrase.put(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},157), new TableInfo.Column(lib.strings.StringDecoder.decode(new byte[]{},217), app.util.text.codec.impl.TextDecoder.decode(new byte[]{},154), true, 0, null, 1));
                        _columnsPhrase.put(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},246), new TableInfo.Column(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},187), lib.strings.StringDecoder.decode(new byte[]{},243), true, 0, null, 1));
                        _columnsPhrase.put(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},172), new TableInfo.Column(lib.strings.StringDecoder.decode(new byte[]{},155), lib.strings.StringDecoder.decode(new byte[]{},23), false, 0, null, 1));
                        // No foreign keys are expected. Four non-unique indices are expected.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<>(0);
                        final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<>(4);
                        _indicesPhrase.add(new TableInfo.Index(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},70), false, Arrays.asList(lib.strings.StringDecoder.decode(new byte[]{},249))));
                        _indicesPhrase.add(new TableInfo.Index(lib.strings.StringDecoder.decode(new byte[]{},147), false, Arrays.asList(lib.strings.StringDecoder.decode(new byte[]{},212))));
                        _indicesPhrase.add(new TableInfo.Index(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},175), false, Arrays.asList(lib.strings.StringDecoder.decode(new byte[]{},11))));
                        _indicesPhrase.add(new TableInfo.Index(lib.strings.StringDecoder.decode(new byte[]{},112), false, Arrays.asList()));
                        final TableInfo _infoPhrase = new TableInfo(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},174), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                        // TableInfo.read queries the live database, so any column, type,
                        // nullability, key or index that differs from the expected set makes
                        // equals fail.
                        final TableInfo _existingPhrase = TableInfo.read(_db, lib.strings.StringDecoder.decode(new byte[]{},40));
                        if (!_infoPhrase.equals(_existingPhrase)) {
                            // The message is a decoded prefix, then the expected TableInfo, a
                            // decoded separator and the found TableInfo, so a log shows both
                            // schemas side by side.
                            return new RoomOpenHelper.ValidationResult(false, lib.strings.StringDecoder.decode(new byte[]{},15) + _infoPhrase + app.util.text.codec.impl.TextDecoder.decode(new byte[]{},55) + _existingPhrase);
                        }

                        // ViewInfo equality compares the view name and its stored SQL text. A view
                        // whose SQL changed even in form, with the same name, therefore fails
                        // validation.
                        final ViewInfo _view1 = new ViewInfo(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},163), app.util.text.codec.impl.TextDecoder.decode(new byte[]{},39));
                        final ViewInfo _existingView1 = ViewInfo.read(_db, app.util.text.codec.impl.TextDecoder.decode(new byte[]{},120));
                        if (!_view1.equals(_existingView1)) {
                            return new RoomOpenHelper.ValidationResult(false, lib.strings.StringDecoder.decode(new byte[]{},148) + _view1 + lib.strings.StringDecoder.decode(new byte[]{},175) + _existingView1);
                        }

                        final ViewInfo _view2 = new ViewInfo(lib.strings.StringDecoder.decode(new byte[]{},60), lib.strings.StringDecoder.decode(new byte[]{},47));
                        final ViewInfo _existingView2 = ViewInfo.read(_db, lib.strings.StringDecoder.decode(new byte[]{},169));
                        if (!_view2.equals(_existingView2)) {
                            return new RoomOpenHelper.ValidationResult(false, app.util.text.codec.impl.TextDecoder.decode(new byte[]{},27) + _view2 + lib.strings.StringDecoder.decode(new byte[]{},172) + _existingView2);
                        }

                        final ViewInfo _view3 = new ViewInfo(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},159), lib.strings.StringDecoder.decode(new byte[]{},209));
                        final ViewInfo _existingView3 = ViewInfo.read(_db, lib.strings.StringDecoder.decode(new byte[]{},167));
                        if (!_view3.equals(_existingView3)) {
                            return new RoomOpenHelper.ValidationResult(false, lib.strings.StringDecoder.decode(new byte[]{},73) + _view3 + app.util.text.codec.impl.TextDecoder.decode(new byte[]{},53) + _existingView3);
                        }

                        final ViewInfo _view4 = new ViewInfo(app.util.text.codec.impl.TextDecoder.decode(new byte[]{},15), lib.strings.StringDecoder.decode(new byte[]{},212));
                        final ViewInfo _existingView4 = ViewInfo.read(_db, app.util.text.codec.impl.TextDecoder.decode(new byte[]{},85));
                        if (!_view4.equals(_existingView4)) {
                            return new RoomOpenHelper.ValidationResult(false, lib.strings.StringDecoder.decode(new byte[]{},190) + _view4 + lib.strings.StringDecoder.decode(new byte[]{},161) + _existingView4);
                        }

                        // All five checks passed, so the open continues without error.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, lib.strings.StringDecoder.decode(new byte[]{},147),
                app.util.text.codec.impl.TextDecoder.decode(new byte[]{},119));
        // A null context is refused before the helper is built. A null name is passed through
        // unchanged to the configuration builder.
        final Context context = config.context;
        final String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration carries _openCallback, so the helper created by the factory in config
        // drives all the delegate methods above when the database is first opened.
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);

        return _helper;
    }

    /**
     * Deletes every row of every user table but keeps the schema. assertNotMainThread throws on
     * the main thread unless main-thread queries were allowed.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        final List<String> _tables = new ArrayList<>();
        // Only type 'table' rows are selected, so views and indices are skipped. The filters also
        // exclude SQLite internals, Room's own master table and Android's metadata table, so the
        // identity hash and locale survive.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE 'sqlite_%' AND name NOT IN ('room_master_table', 'android_metadata')", new Object[]{"table"});
        // The names are collected and the cursor is closed before any write begins, so no open
        // read cursor sits over the tables being deleted.
        try {
            while (_cursor.moveToNext()) {
                _tables.add(_cursor.getString(0));
            }
        } finally {
            _cursor.close();
        }
        // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
        // never reached, and endTransaction rolls back every table cleared so far.
        try {
            super.beginTransaction();
            for (String _table : _tables) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Double-checked lazy creation. After the first call, each caller gets the same PageDaoImpl
     * without locking. Two threads that race on the first call both enter the synchronized block,
     * but only the first one constructs the instance.
     */
    @Override
    public Index phraseDao() {
        if (phraseDao != null) {
            return phraseDao;
        } else {
            synchronized (this) {
                if (phraseDao == null) {
                    phraseDao = new PageDaoImpl(this);
                }
                return phraseDao;
            }
        }
    }
}
