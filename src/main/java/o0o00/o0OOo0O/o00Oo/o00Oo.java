package o0o00.o0OOo0O.o00Oo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The city picker's database: queries and writes with their values given as arguments. */
public class o00Oo {
    private final SQLiteDatabase database;

    public o00Oo(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String sql, Object... args) {
        return database.rawQuery(sql, toStrings(args));
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object... whereArgs) {
        return database.updateWithOnConflict(table, values, whereClause, toStrings(whereArgs), conflictAlgorithm);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    private static String[] toStrings(Object[] args) {
        if (args == null || args.length == 0) return null;
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) out[i] = String.valueOf(args[i]);
        return out;
    }
}
