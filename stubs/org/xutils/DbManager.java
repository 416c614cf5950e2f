// Replacement for xUtils' DbManager: a small annotation-driven ORM over android.database.sqlite.
package org.xutils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.common.util.KeyValue;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.util.HashMap;
import java.util.Map;

public class DbManager {
    private final DaoConfig config;
    private final SQLiteDatabase database;
    private final Map<Class<?>, TableEntity<?>> tables = new HashMap<>();

    DbManager(DaoConfig config) {
        this.config = config;
        this.database = x.app().openOrCreateDatabase(config.dbName, 0, null);
        int oldVersion = database.getVersion();
        if (oldVersion != config.dbVersion) {
            if (oldVersion != 0 && config.dbUpgradeListener != null) {
                config.dbUpgradeListener.onUpgrade(this, oldVersion, config.dbVersion);
            }
            database.setVersion(config.dbVersion);
        }
        if (config.dbOpenListener != null) {
            config.dbOpenListener.onDbOpened(this);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Inserts the entity and writes the id SQLite gave it back into its id field. */
    public boolean saveBindingId(Object entity) throws DbException {
        TableEntity<?> table = getTable(entity.getClass());
        try {
            long rowId = database.insertOrThrow("\"" + table.getName() + "\"", null, table.toValues(entity));
            table.setId(entity, rowId);
            return rowId != -1;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        TableEntity<?> table = getTable(entity.getClass());
        try {
            delete(entity.getClass(), WhereBuilder.b(table.getIdName(), "=", table.getIdValue(entity)));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public int delete(Class<?> entityType, WhereBuilder where) throws DbException {
        TableEntity<?> table = getTable(entityType);
        try {
            return database.delete("\"" + table.getName() + "\"", where.getSql(), where.getArgs());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public int update(Class<?> entityType, WhereBuilder where, KeyValue... nameValuePairs) throws DbException {
        TableEntity<?> table = getTable(entityType);
        ContentValues values = new ContentValues();
        for (KeyValue kv : nameValuePairs) {
            TableEntity.put(values, kv.key, kv.value);
        }
        try {
            return database.update("\"" + table.getName() + "\"", values, where.getSql(), where.getArgs());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, getTable(entityType));
    }

    /** The entity's table, created on first use from its annotations. */
    @SuppressWarnings("unchecked")
    public synchronized <T> TableEntity<T> getTable(Class<T> entityType) throws DbException {
        TableEntity<T> table = (TableEntity<T>) tables.get(entityType);
        if (table != null) return table;
        table = new TableEntity<>(entityType);
        try {
            boolean exists;
            try (Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table.getName()})) {
                exists = cursor.moveToFirst();
            }
            if (!exists) {
                database.execSQL(table.createTableSql());
                if (config.tableCreateListener != null) {
                    config.tableCreateListener.onTableCreated(this, table);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        tables.put(entityType, table);
        return table;
    }

    public interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    public interface TableCreateListener {
        void onTableCreated(DbManager db, TableEntity<?> table);
    }

    public static class DaoConfig {
        String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbOpenListener dbOpenListener;
        private DbUpgradeListener dbUpgradeListener;
        private TableCreateListener tableCreateListener;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            this.dbOpenListener = dbOpenListener;
            return this;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }

        public DaoConfig setTableCreateListener(TableCreateListener tableCreateListener) {
            this.tableCreateListener = tableCreateListener;
            return this;
        }
    }
}
