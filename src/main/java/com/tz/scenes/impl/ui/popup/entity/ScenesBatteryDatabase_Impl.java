/*
 * Supplies the concrete ScenesBatteryDatabase. ooOO00oO builds a callback for oOOoOooO_2 and
 * passes it, with the configuration's context and the string from configuration.o000, to the
 * factory in configuration.o0O00OO0. Each callback hook receives the db handle: ooOO00oO stores it
 * in o0O00OO0_4 and forwards it to every entry of oo00000o, and ooO0o0 checks what db reports
 * against a description built in code. getDao lazily creates one shared BatteryDao_Impl.
 */
package com.tz.scenes.impl.ui.popup.entity;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.scenes.battery.data.local.db.dao.BatteryDao;
import app.scenes.battery.data.local.db.dao.BatteryDao_Impl;

import oo0Oo0o.oO0oOO0.o00o0O_2;
import oo0Oo0o.oO0oOO0.oOOoOooO_2;
import oo0Oo0o.oO0oOO0.oOoOoo0O.ooOO00oO;
import oo0Oo0o.oO0oOO0.oo0Oo0o_2;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    /**
     * Volatile so that the unlocked read in getDao sees either null or a fully built
     * BatteryDao_Impl. It is written only inside the synchronized block.
     */
    public volatile BatteryDao batteryDao;

    @Override
    public oo0Oo0o.oOOOOo0O.o0O00OO0.o000 ooOO00oO(oo0Oo0o_2 configuration) {
        // The anonymous callback is built with the argument 2. The two decoded strings after it
        // are passed to oOOoOooO_2 along with the callback.
        oOOoOooO_2 openHelperCallback = new oOOoOooO_2(configuration, new oOOoOooO_2.o0O00OO0(2) {
            @Override
            public void o000(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
                int i = ScenesBatteryDatabase_Impl.VERSION;
                // oo00000o may be null, so each hook that walks it checks for that first. Here
                // each entry is only checked for null, so a null entry throws
                // NullPointerException.
                if (ScenesBatteryDatabase_Impl.this.oo00000o != null) {
                    int size = ScenesBatteryDatabase_Impl.this.oo00000o.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.oo00000o.get(i2));
                    }
                }
            }

            @Override
            public void ooOO00oO(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
                int i = ScenesBatteryDatabase_Impl.VERSION;
                // The handle is stored before oOOoOoO0 and the entries of oo00000o run, so they
                // can already reach it through o0O00OO0_4.
                ScenesBatteryDatabase_Impl.this.o0O00OO0_4 = db;
                ScenesBatteryDatabase_Impl.this.oOOoOoO0(db);
                if (ScenesBatteryDatabase_Impl.this.oo00000o != null) {
                    int size = ScenesBatteryDatabase_Impl.this.oo00000o.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ScenesBatteryDatabase_Impl.this.oo00000o.get(i2).o0O00OO0(db);
                    }
                }
            }

            @Override
            public void o0O00OO0(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
                // Three decoded strings are passed to db.ooO000, one after another, in this fixed
                // order.
                db.ooO000(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 215));
                db.ooO000(app.util.text.crypt.StringCipher.decode(new byte[0], 153));
                db.ooO000(app.util.text.crypt.StringCipher.decode(new byte[0], 33));
            }

            @Override
            public void o00ooo0o(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
                // The decoded string goes to db.ooO000 before the entries of oo00000o are checked.
                db.ooO000(app.util.text.crypt.StringCipher.decode(new byte[0], 87));
                int i = ScenesBatteryDatabase_Impl.VERSION;
                if (ScenesBatteryDatabase_Impl.this.oo00000o != null) {
                    int size = ScenesBatteryDatabase_Impl.this.oo00000o.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.oo00000o.get(i2));
                    }
                }
            }

            @Override
            public void o0oooOO0(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
                oo0Oo0o.oO0oOO0.oOoOoo0O.o00ooo0o.o0O00OO0(db);
            }

            @Override
            public oOOoOooO_2.o00ooo0o ooO0o0(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
                // The capacity of 3 matches the three entries put below. Each value pairs two
                // decoded strings with a boolean and an int, and all three end with null and 1.
                HashMap hashMap = new HashMap(3);
                hashMap.put(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 59), new ooOO00oO.o0O00OO0(app.util.text.crypt.StringCipher.decode(new byte[0], 179), oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 130), false, 1, null, 1));
                hashMap.put(app.util.text.crypt.StringCipher.decode(new byte[0], 221), new ooOO00oO.o0O00OO0(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 27), oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 119), true, 0, null, 1));
                hashMap.put(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 243), new ooOO00oO.o0O00OO0(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 47), oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 46), true, 0, null, 1));
                ooOO00oO expected = new ooOO00oO(oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 34), hashMap, new HashSet(0), new HashSet(0));
                // The existing description is read from db under a decoded name and compared with
                // equals. Any difference in the map or in the two empty sets makes the check fail.
                ooOO00oO existing = ooOO00oO.o0O00OO0(db, app.util.text.crypt.StringCipher.decode(new byte[0], 146));
                if (expected.equals(existing)) {
                    return new oOOoOooO_2.o00ooo0o(true, null);
                }
                // On a mismatch the result carries false and a message that joins the string forms
                // of both descriptions.
                return new oOOoOooO_2.o00ooo0o(false, oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 158) + expected + app.util.text.crypt.StringCipher.decode(new byte[0], 29) + existing);
            }

            @Override
            public void oOO0oOO0(oo0Oo0o.oOOOOo0O.o0O00OO0.o00ooo0o db) {
            }
        }, oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(new byte[0], 252), app.util.text.crypt.StringCipher.decode(new byte[0], 76));
        Context context = configuration.o00ooo0o;
        String str = configuration.o000;
        // A null context throws IllegalArgumentException before any helper is built. Otherwise the
        // context, the name, the callback and false are wrapped and passed to the factory.
        if (context != null) {
            return configuration.o0O00OO0.o0O00OO0(new oo0Oo0o.oOOOOo0O.o0O00OO0.o000.o00ooo0o(context, str, openHelperCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    public static final int VERSION;

    static {
        VERSION = 0;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> oOO0oOO0() {
        // Each call builds a new map with one key, BatteryDao.class, mapped to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(BatteryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public BatteryDao getDao() {
        BatteryDao dao;
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // check inside the lock stops two threads from each creating one, so every caller on this
        // instance gets the same BatteryDao_Impl.
        if (this.batteryDao != null) {
            return this.batteryDao;
        }
        synchronized (this) {
            if (this.batteryDao == null) {
                this.batteryDao = new BatteryDao_Impl(this);
            }
            dao = this.batteryDao;
        }
        return dao;
    }

    @Override
    public o00o0O_2 o000() {
        // Each call builds a new o00o0O_2 bound to this database, with two empty maps and a
        // decoded string.
        return new o00o0O_2(this, new HashMap(0), new HashMap(0), app.util.text.crypt.StringCipher.decode(new byte[0], 173));
    }
}
