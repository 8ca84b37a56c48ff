/*
 * Supplies the Room database behind ScenesBatteryDatabase, with one table of three columns at
 * schema version 2. createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper from
 * the configuration's factory. The delegate creates and drops the schema, checks the stored table
 * against the expected layout, and starts invalidation tracking on open. clearAllTables empties
 * the table, and getBatteryDao lazily builds a single PageDaoImpl that is shared by all callers.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.catalog.store.entries.ItemDao;
import app.catalog.store.entries.PageDaoImpl;
import app.common.text.codec.core.StringDecoder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  /**
   * Volatile so that a thread taking the unlocked fast path in getBatteryDao sees a fully
   * constructed DAO written by another thread.
   */
  public volatile ItemDao sceneBatteryDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker has no shadow tables or views to resolve and observes
    // only the table named by the last argument.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 176));
  }

  // androidx.room.RoomDatabase (later versions)
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The only entry is ItemDao, mapped to an empty list, so it declares no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. The two strings after the delegate are the identity and legacy
    // hashes that RoomOpenHelper compares with the identity stored in the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // These three statements run in this order, and only when the database file is first
        // created.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 102));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 117));
        _db.execSQL(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 214));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 74));
        if (mCallbacks != null) {
          // Only a null check is done on each registered callback here.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Only a null check is done on each registered callback here.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Keep the opened database, start invalidation tracking and notify the callbacks.
        mDatabase = _db;
        // Tracking is started before the callbacks run, so a callback's onOpen already sees change
        // tracking active.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Compare the expected table layout with the one read from the database.
        final HashMap<String, TableInfo.Column> _columnsSceneBattery = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, type, notNull, primary key position, default value and
        // origin. This first column is the primary key (position 1) and is not marked notNull; the
        // next two are notNull and are not part of the key.
        _columnsSceneBattery.put(StringDecoder.decode(new byte[]{}, 252), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 251), oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 72), false, 1, null, 1));
        _columnsSceneBattery.put(StringDecoder.decode(new byte[]{}, 148), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 156), oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 27), true, 0, null, 1));
        _columnsSceneBattery.put(StringDecoder.decode(new byte[]{}, 104), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 250), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneBattery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSceneBattery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSceneBattery = new TableInfo(StringDecoder.decode(new byte[]{}, 53), _columnsSceneBattery, _foreignKeysSceneBattery, _indicesSceneBattery);
        // TableInfo.equals compares columns, foreign keys and indices. On a mismatch the result
        // carries both layouts in its message, and RoomOpenHelper refuses to open the database.
        final TableInfo _existingSceneBattery = TableInfo.read(_db, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 226));
        if (!_infoSceneBattery.equals(_existingSceneBattery)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 234) + _infoSceneBattery + StringDecoder.decode(new byte[]{}, 197) + _existingSceneBattery);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, 40), oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 115));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The builder below needs a context, so a null one fails here with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Only the rows are deleted; the table itself stays in place.
      _db.execSQL("DELETE FROM `" + StringDecoder.decode(new byte[]{}, 53) + "`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits when setTransactionSuccessful was reached and otherwise rolls back.
      // The checkpoint then writes the WAL into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemDao getBatteryDao() {
    // This is double-checked locking: the lock is taken only while the field is still null.
    if (sceneBatteryDao != null) {
      return sceneBatteryDao;
    } else {
      synchronized(this) {
        if(sceneBatteryDao == null) {
          // The DAO is given this database and, once stored, is returned to every later caller.
          sceneBatteryDao = new PageDaoImpl(this);
        }
        return sceneBatteryDao;
      }
    }
  }
}
