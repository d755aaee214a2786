// Stands in for LitePal (org.litepal.android:core), written from the project's calls: the mapping
// of model classes to SQLite tables behind LitePal, FluentQuery and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Opens the database that assets/litepal.xml names (dbname, version, mapping classes) and maps
 * models to tables: table = simple class name, one column per non-static, non-transient field of
 * a supported type (up to LitePalSupport), column = field name, lower-cased; column id is the row
 * id. A field named id is that column. Tables are made, and missing columns added, at first use.
 */
public final class Mapper {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> READY = new HashSet<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private Mapper() {
    }

    public static synchronized void setContext(Context c) {
        context = c;
        if (database != null) {
            database.close();
        }
        database = null;
        READY.clear();
    }

    private static synchronized SQLiteDatabase db() {
        if (database != null) {
            return database;
        }
        String name = null;
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value").trim();
                if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                if ("mapping".equals(parser.getName())) classes.add(parser.getAttributeValue(null, "class").trim());
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        database = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made by table(), for the listed classes and at first use
            }

            // Nothing is dropped or retyped when the version rises: table() only creates tables
            // and adds missing columns, whereas LitePal on an upgrade also drops the columns of
            // removed fields and the tables of classes no longer mapped.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // table() adds the columns of new fields
            }
        }.getWritableDatabase();
        for (String cls : classes) {
            try {
                table(Class.forName(cls));
            } catch (ClassNotFoundException e) {
                // listed in litepal.xml but not in the app: skipped
            }
        }
        return database;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return t == String.class ? "TEXT" : null;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.US);
    }

    /** The mapped fields of a class, subclass first; an id field comes first of all. */
    private static synchronized List<Field> fields(Class<?> type) {
        List<Field> list = FIELDS.get(type);
        if (list != null) return list;
        list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only int, long, short, float, double and boolean (primitive or boxed), String
                // and Date fields are mapped, and annotations are not read; LitePal also maps
                // associations to other models and honours @Column's ignore, unique, nullable and
                // defaultValue.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null
                        || !names.add(column(f))) continue;
                f.setAccessible(true);
                // Only a field named id, in any letter case, becomes the id column here; LitePal
                // also takes a field named _id.
                list.add("id".equals(column(f)) ? 0 : list.size(), f);
            }
        }
        FIELDS.put(type, list);
        return list;
    }

    private static Field idField(Class<?> type) {
        List<Field> list = fields(type);
        return !list.isEmpty() && "id".equals(column(list.get(0))) ? list.get(0) : null;
    }

    /** The table of a class, made (or given its missing columns) at its first use. */
    private static synchronized String table(Class<?> type) {
        String table = type.getSimpleName().toLowerCase(Locale.US);
        if (READY.contains(type)) return table;
        SQLiteDatabase db = db();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.US));
        }
        for (Field f : fields(type)) {
            if (!have.contains(column(f))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column(f) + " " + sqlType(f.getType()));
            }
        }
        READY.add(type);
        return table;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static ContentValues values(LitePalSupport obj) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields(obj.getClass())) {
            String col = column(f);
            Object v = f.get(obj);
            if ("id".equals(col)) continue;
            if (v == null) cv.putNull(col);
            else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
            else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
            else if (v instanceof Float || v instanceof Double) cv.put(col, ((Number) v).doubleValue());
            else if (v instanceof Number) cv.put(col, ((Number) v).longValue());
            else cv.put(col, (String) v);
        }
        return cv;
    }

    private static void setId(LitePalSupport obj, long id) throws IllegalAccessException {
        obj.baseObjId = id;
        Field f = idField(obj.getClass());
        if (f == null) return;
        if (f.getType() == int.class || f.getType() == Integer.class) f.set(obj, (int) id);
        else if (f.getType() == long.class || f.getType() == Long.class) f.set(obj, id);
    }

    /** A new object: the no-argument constructor, else the shortest one given default values. */
    private static <T> T create(Class<T> type) throws Exception {
        Constructor<?> best = null;
        for (Constructor<?> k : type.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) best = k;
        }
        Class<?>[] params = best.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0) : null;
        }
        best.setAccessible(true);
        return type.cast(best.newInstance(args));
    }

    private static <T> T read(Cursor c, Class<T> type) throws Exception {
        T obj = create(type);
        for (Field f : fields(type)) {
            int i = c.getColumnIndexOrThrow(column(f));
            Class<?> t = f.getType();
            if (c.isNull(i)) {
                if (!t.isPrimitive()) f.set(obj, null);
                continue;
            }
            if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
            else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
            else if (t == short.class || t == Short.class) f.set(obj, c.getShort(i));
            else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
            else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(i));
            else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(i) != 0);
            else if (t == Date.class) f.set(obj, new Date(c.getLong(i)));
            else f.set(obj, c.getString(i));
        }
        ((LitePalSupport) obj).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
        return obj;
    }

    public static synchronized <T> List<T> find(Class<T> type, String[] conditions, String order, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db().query(table(type), null, where(conditions), args(conditions), null, null, order, limit)) {
            while (c.moveToNext()) list.add(read(c, type));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("can't read " + type.getName(), e);
        }
        return list;
    }

    public static synchronized int delete(Class<?> type, String[] conditions) {
        String where = where(conditions);
        return db().delete(table(type), where == null ? "1" : where, args(conditions));
    }

    public static synchronized int count(Class<?> type) {
        return (int) DatabaseUtils.queryNumEntries(db(), table(type));
    }

    static synchronized boolean save(LitePalSupport obj) {
        try {
            ContentValues cv = values(obj);
            if (obj.baseObjId > 0) cv.put("id", obj.baseObjId);
            long id = db().insertWithOnConflict(table(obj.getClass()), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            if (id == -1) return false;
            setId(obj, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean saveOrUpdate(LitePalSupport obj, String[] conditions) {
        String where = where(conditions);
        if (where == null) return save(obj);
        String table = table(obj.getClass());
        long first;
        try (Cursor c = db().query(table, new String[]{"id"}, where, args(conditions), null, null, "id", "1")) {
            if (!c.moveToFirst()) return save(obj);
            first = c.getLong(0);
        }
        try {
            db().update(table, values(obj), where, args(conditions));
            setId(obj, first);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void saveAll(Collection<? extends LitePalSupport> collection) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (LitePalSupport obj : collection) save(obj);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
