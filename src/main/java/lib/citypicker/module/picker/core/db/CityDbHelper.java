package lib.citypicker.module.picker.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lib.citypicker.module.picker.core.model.City;

/** Opens the picker's city database (by name, in the app's database folder) and reads cities from its rows. */
public class CityDbHelper {
    private final Context context;
    private final String name;
    private o0o00.o0OOo0O.o00Oo.o00Oo database;

    public CityDbHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public synchronized o0o00.o0OOo0O.o00Oo.o00Oo getDatabase() {
        if (database == null) {
            database = new o0o00.o0OOo0O.o00Oo.o00Oo(SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null));
        }
        return database;
    }

    /** The cities of the cursor's rows; a column the query did not select stays null. */
    public List<City> toCities(Cursor cursor) {
        List<City> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            City city = new City();
            city.id = text(cursor, "id");
            city.name = text(cursor, "name");
            city.code = text(cursor, "code");
            city.alias = text(cursor, "alias");
            city.firstLetter = text(cursor, "letter");
            cities.add(city);
        }
        return cities;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
