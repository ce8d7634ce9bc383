// Part of the stand-in for the LitePal library (org.litepal): the SQLite storage behind
// LitePalSupport and LitePal. Not a class of the library; LitePal.initialize opens it.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One table per model class, named after the class, created when the class is first used: an "id"
 * INTEGER PRIMARY KEY column plus one column per stored field (TEXT, INTEGER or REAL).
 */
public final class ModelTables {
    /**
     * A fixed file name, whereas the library takes the database name from the dbname entry of
     * litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static SQLiteOpenHelper helper;
    private static Context openedFor;
    private static final Set<String> createdTables = new HashSet<>();

    private ModelTables() {
    }

    /**
     * Opens (creating when needed) the database in the application's data directory; a new
     * application (as each test on the host has) gets its own database.
     */
    public static synchronized void open(Context context) {
        if (helper != null && openedFor == context.getApplicationContext()) return;
        if (helper != null) helper.close();
        createdTables.clear();
        openedFor = context.getApplicationContext();
        // The version is always 1 and onUpgrade does nothing, so a field added to a model after
        // its table exists never gets a column; the library instead alters its tables when the
        // version in litepal.xml is raised.
        helper = new SQLiteOpenHelper(openedFor, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created per model class on first use.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** All rows of the class's table, in id order, as new instances. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = tableFor(modelClass);
        List<Field> fields = storedFields(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(quote(tableName(modelClass)), null, null, null, null, null, quote(ID));
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) readColumn(cursor, index, model, field);
                }
                if (model instanceof LitePalSupport) {
                    setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                }
                result.add(model);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes the rows matching conditions[0] (a where clause whose "?" take the following values
     * as SQL parameters); all rows when no condition is given. Returns the number deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(quote(tableName(modelClass)), where, args);
    }

    static synchronized void save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = tableFor(modelClass);
        ContentValues values = new ContentValues();
        for (Field field : storedFields(modelClass)) {
            putColumn(values, field, get(field, model));
        }
        String table = quote(tableName(modelClass));
        long id = model.getBaseObjId();
        if (id > 0 && db.update(table, values, quote(ID) + " = ?",
                new String[]{String.valueOf(id)}) > 0) {
            return;
        }
        id = db.insertOrThrow(table, null, values);
        setId(model, id);
    }

    static synchronized int delete(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        return tableFor(modelClass).delete(quote(tableName(modelClass)), quote(ID) + " = ?",
                new String[]{String.valueOf(model.getBaseObjId())});
    }

    /** Keeps the row id on the object, and in its own "id" field when it declares one. */
    static void setId(LitePalSupport model, long id) {
        model.setBaseObjId(id);
        Field idField = idField(model.getClass());
        if (idField == null) return;
        try {
            if (idField.getType() == int.class || idField.getType() == Integer.class) {
                idField.set(model, (int) id);
            } else {
                idField.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        if (!createdTables.contains(table)) {
            // Any class gets its table here on first use, whereas the library creates tables for
            // the classes listed in the mapping of litepal.xml.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(quote(table)).append(" (").append(quote(ID))
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : storedFields(modelClass)) {
                sql.append(", ").append(quote(field.getName())).append(' ')
                        .append(columnType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            createdTables.add(table);
        }
        return db;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    private static String quote(String identifier) {
        return '"' + identifier + '"';
    }

    /** The model's own fields (up to LitePalSupport) that become columns; "id" is not one of them. */
    private static List<Field> storedFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || columnType(field.getType()) == null
                        || ID.equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (ID.equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (type == int.class || type == Integer.class
                        || type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Date and byte[] fields get no column type here and so are never stored, while the library
     * keeps them as columns as well.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class
                || type == Byte.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class
                || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putColumn(ContentValues values, Field field, Object value) {
        String column = field.getName();
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Boolean) {
            values.put(column, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static void readColumn(Cursor cursor, int index, Object model, Field field) {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) set(field, model, null);
            return;
        }
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            if (text.isEmpty()) return;
            value = text.charAt(0);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else {
            value = cursor.getDouble(index);
        }
        set(field, model, value);
    }

    /**
     * A new instance: through the no-argument constructor when there is one, else through the
     * constructor with the fewest parameters given neutral values ("" for strings, zero, false,
     * null); the fields are filled from the row afterwards.
     */
    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<?> chosen = null;
            for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
                if (constructor.isSynthetic()) continue;
                if (chosen == null
                        || constructor.getParameterTypes().length < chosen.getParameterTypes().length) {
                    chosen = constructor;
                }
            }
            if (chosen == null) throw new IllegalStateException("No constructor in " + modelClass);
            Class<?>[] types = chosen.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) args[i] = neutralValue(types[i]);
            chosen.setAccessible(true);
            return modelClass.cast(chosen.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }

    private static Object neutralValue(Class<?> type) {
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
