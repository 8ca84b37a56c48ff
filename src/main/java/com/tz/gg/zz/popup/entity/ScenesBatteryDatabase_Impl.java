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

import oooooOo.O00O0.OO0OOO0;
import oooooOo.O00O0.o0O000O_2;
import oooooOo.O00O0.oo000Oo_2;
import oooooOo.O00O0.Oooo00o.oO0Ooo;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  public volatile ItemDao sceneBatteryDao;

  @Override
  public o0O000O_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o0O000O_2(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 176));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public oooooOo.oO0OoOO0.o00Oo.o0Ooo000 createOpenHelper(OO0OOO0 configuration) {
    final oo000Oo_2 _openCallback = new oo000Oo_2(configuration, new oo000Oo_2.o00Oo(2) {
      @Override
      public void o00Oo(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
        _db.oOoOoo(StringDecoder.decode(new byte[]{}, 102));
        _db.oOoOoo(StringDecoder.decode(new byte[]{}, 117));
        _db.oOoOoo(oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 214));
      }

      @Override
      public void oOoOoOo(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
        _db.oOoOoo(StringDecoder.decode(new byte[]{}, 74));
        if (mCallbacks != null) {
          // Only a null check is done on each registered callback here.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void o0o00(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
        oooooOo.O00O0.Oooo00o.oOoOoOo.o00Oo(_db);
      }

      @Override
      public void o0Ooo000(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
        if (mCallbacks != null) {
          // Only a null check is done on each registered callback here.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void oO0Ooo(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
        // Keep the opened database, start invalidation tracking and notify the callbacks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).o00Oo(_db);
          }
        }
      }

      @Override
      public void o0o0O0oo(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
      }

      @Override
      public oo000Oo_2.oOoOoOo oooOoO0o(final oooooOo.oO0OoOO0.o00Oo.oOoOoOo _db) {
        // Compare the expected table layout with the one read from the database.
        final HashMap<String, oO0Ooo.o00Oo> _columnsSceneBattery = new HashMap<String, oO0Ooo.o00Oo>(3);
        _columnsSceneBattery.put(StringDecoder.decode(new byte[]{}, 252), new oO0Ooo.o00Oo(StringDecoder.decode(new byte[]{}, 251), oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 72), false, 1, null, 1));
        _columnsSceneBattery.put(StringDecoder.decode(new byte[]{}, 148), new oO0Ooo.o00Oo(StringDecoder.decode(new byte[]{}, 156), oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 27), true, 0, null, 1));
        _columnsSceneBattery.put(StringDecoder.decode(new byte[]{}, 104), new oO0Ooo.o00Oo(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 250), true, 0, null, 1));
        final HashSet<oO0Ooo.oOoOoOo> _foreignKeysSceneBattery = new HashSet<oO0Ooo.oOoOoOo>(0);
        final HashSet<oO0Ooo.oO0Ooo_2> _indicesSceneBattery = new HashSet<oO0Ooo.oO0Ooo_2>(0);
        final oO0Ooo _infoSceneBattery = new oO0Ooo(StringDecoder.decode(new byte[]{}, 53), _columnsSceneBattery, _foreignKeysSceneBattery, _indicesSceneBattery);
        final oO0Ooo _existingSceneBattery = oO0Ooo.o00Oo(_db, oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 226));
        if (!_infoSceneBattery.equals(_existingSceneBattery)) {
          return new oo000Oo_2.oOoOoOo(false, StringDecoder.decode(new byte[]{}, 234) + _infoSceneBattery + StringDecoder.decode(new byte[]{}, 197) + _existingSceneBattery);
        }
        return new oo000Oo_2.oOoOoOo(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, 40), oooooOo.ooOO00OO.o00Oo.o0o00oO0(new byte[]{}, 115));
    final Context _context = configuration.oOoOoOo;
    final String _name = configuration.o0Ooo000;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final oooooOo.oO0OoOO0.o00Oo.o0Ooo000.oOoOoOo _sqliteConfig = new oooooOo.oO0OoOO0.o00Oo.o0Ooo000.oOoOoOo(_context, _name, _openCallback, false);
    final oooooOo.oO0OoOO0.o00Oo.o0Ooo000 _helper = configuration.o00Oo.o00Oo(_sqliteConfig);
    return _helper;
  }

  @Override
  public ItemDao getBatteryDao() {
    if (sceneBatteryDao != null) {
      return sceneBatteryDao;
    } else {
      synchronized(this) {
        if(sceneBatteryDao == null) {
          sceneBatteryDao = new PageDaoImpl(this);
        }
        return sceneBatteryDao;
      }
    }
  }
}
