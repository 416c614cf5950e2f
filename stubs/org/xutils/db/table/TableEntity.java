// Replacement for xUtils' TableEntity: an entity class's table, read from its @Table/@Column annotations.
package org.xutils.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class TableEntity<T> {
    private final Class<T> entityType;
    private final String name;
    private final Map<String, Field> columns = new LinkedHashMap<>();
    private Field id;
    private boolean autoGenId;

    public TableEntity(Class<T> entityType) {
        this.entityType = entityType;
        Table table = entityType.getAnnotation(Table.class);
        this.name = table.name();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) continue;
                field.setAccessible(true);
                columns.put(column.name(), field);
                if (column.isId()) {
                    id = field;
                    autoGenId = column.autoGen();
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
            if (e.getValue() == id) {
                sql.append(autoGenId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sql.append(")").toString();
    }

    public String getIdName() {
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (e.getValue() == id) return e.getKey();
        }
        return null;
    }

    public Object getIdValue(Object entity) throws IllegalAccessException {
        return id.get(entity);
    }

    /** The row's values; an auto-generated id is left to SQLite. */
    public ContentValues toValues(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            if (e.getValue() == id && autoGenId) continue;
            put(values, e.getKey(), e.getValue().get(entity));
        }
        return values;
    }

    public void setId(Object entity, long rowId) throws IllegalAccessException {
        Class<?> type = id.getType();
        if (type == int.class || type == Integer.class) {
            id.set(entity, (int) rowId);
        } else if (type == long.class || type == Long.class) {
            id.set(entity, rowId);
        }
    }

    public T fromCursor(Cursor cursor) throws Exception {
        Constructor<T> constructor = entityType.getDeclaredConstructor();
        constructor.setAccessible(true);
        T entity = constructor.newInstance();
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            int index = cursor.getColumnIndex(e.getKey());
            if (index < 0 || cursor.isNull(index)) continue;
            Field field = e.getValue();
            Class<?> type = field.getType();
            if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(entity, cursor.getInt(index) != 0);
            } else if (type == double.class || type == Double.class) {
                field.set(entity, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                field.set(entity, cursor.getFloat(index));
            } else {
                field.set(entity, cursor.getString(index));
            }
        }
        return entity;
    }

    public static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
