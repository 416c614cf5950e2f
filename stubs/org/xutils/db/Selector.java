// Replacement for xUtils' Selector: a SELECT over one entity table with where / order by.
package org.xutils.db;

import android.database.Cursor;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

public class Selector<T> {
    private final DbManager db;
    private final TableEntity<T> table;
    private WhereBuilder where;
    private final StringBuilder orderBy = new StringBuilder();

    public Selector(DbManager db, TableEntity<T> table) {
        this.db = db;
        this.table = table;
    }

    public Selector<T> where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        return where(WhereBuilder.b(columnName, op, value));
    }

    public Selector<T> and(WhereBuilder where) {
        if (this.where == null) return where(where);
        this.where.and(where);
        return this;
    }

    public Selector<T> or(WhereBuilder where) {
        if (this.where == null) return where(where);
        this.where.or(where);
        return this;
    }

    public Selector<T> orderBy(String columnName, boolean desc) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ", ")
                .append('"').append(columnName).append(desc ? "\" DESC" : "\" ASC");
        return this;
    }

    public T findFirst() throws DbException {
        List<T> list = find(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> findAll() throws DbException {
        return find("");
    }

    private List<T> find(String limit) throws DbException {
        String sql = "SELECT * FROM \"" + table.getName() + "\""
                + (where == null || where.getSql().isEmpty() ? "" : " WHERE " + where.getSql())
                + orderBy + limit;
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.getDatabase().rawQuery(sql, where == null ? null : where.getArgs())) {
            while (cursor.moveToNext()) {
                list.add(table.fromCursor(cursor));
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return list;
    }
}
