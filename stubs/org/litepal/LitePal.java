// Stand-in for the LitePal ORM: a table per entity class in the app's SQLite database.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        db = null;
    }

    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    public static SQLiteDatabase table(Class<?> type) {
        if (db == null) {
            // Always opens a database file named litepal.db, unlike LitePal, which takes the
            // database name from its litepal.xml configuration.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        // Tables are created on first use with untyped columns, whereas LitePal builds typed
        // tables from the classes mapped in its configuration.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + type.getSimpleName() + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            sql.append(", \"").append(f.getName()).append('"');
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor cursor = table(type).rawQuery("SELECT * FROM \"" + type.getSimpleName() + "\" ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    f.set(row, read(cursor, cursor.getColumnIndexOrThrow(f.getName()), f.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        return type == String.class ? cursor.getString(i) : cursor.getLong(i);
    }
}
