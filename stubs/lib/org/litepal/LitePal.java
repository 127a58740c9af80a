/*
 * Stand-in for LitePal (not served): rows in Android's SQLite (litepal.db), a table per class made
 * from its fields of plain types, with an id column that fills the class's id field; condition
 * values are bound as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context appContext) {
        context = appContext;
        if (db != null) db.close();
        db = null;
        tables.clear();
    }

    /** Opens the database and makes the class's table when it is missing. */
    public static SQLiteDatabase database(Class<?> type) {
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        // Here any class gets its table on first use, while LitePal itself makes only the tables
        // of the classes listed in litepal.xml.
        if (!tables.add(type)) return db;
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            Class<?> t = f.getType();
            columns.append(", ").append(f.getName()).append(t == String.class ? " TEXT" : t == float.class || t == double.class ? " REAL" : " INTEGER");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + columns + ")");
        return db;
    }

    /** The instance fields stored as columns: strings and primitives, less id. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("id")) continue;
            // Only strings and primitives become columns here, so a Date or boxed-number field is
            // never stored, while LitePal stores those types too.
            if (f.getType() != String.class && !f.getType().isPrimitive()) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    public static ContentValues values(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(row.getClass())) {
                Object v = f.get(row);
                values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Sets the class's id field, where it has one. */
    public static void setId(Object row, long id) {
        try {
            Field f = row.getClass().getDeclaredField("id");
            f.setAccessible(true);
            if (f.getType() == int.class) f.setInt(row, (int) id); else f.setLong(row, id);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static <T> T findFirst(Class<T> type) {
        List<T> rows = new Query().find(type);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        Query query = new Query(conditions);
        return database(type).delete(type.getSimpleName(), query.where, query.args);
    }

    public static class Query {
        final String where;
        final String[] args;

        Query(String... conditions) {
            where = conditions.length > 0 ? conditions[0] : null;
            args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> rows = new ArrayList<>();
            List<Field> fields = columns(type);
            try (Cursor c = database(type).query(type.getSimpleName(), null, where, args, null, null, "id")) {
                while (c.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndexOrThrow(f.getName());
                        Class<?> t = f.getType();
                        if (c.isNull(i)) continue;
                        if (t == String.class) f.set(row, c.getString(i));
                        else if (t == long.class) f.setLong(row, c.getLong(i));
                        else if (t == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                        else if (t == float.class) f.setFloat(row, c.getFloat(i));
                        else if (t == double.class) f.setDouble(row, c.getDouble(i));
                        else f.set(row, c.getInt(i));
                    }
                    setId(row, c.getLong(c.getColumnIndexOrThrow("id")));
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
