// Replacement for xUtils' WhereBuilder: a WHERE clause whose values are bound as parameters.
package org.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(columnName, op, value);
    }

    public WhereBuilder and(WhereBuilder where) {
        return append("AND", where);
    }

    public WhereBuilder or(WhereBuilder where) {
        return append("OR", where);
    }

    public String getSql() {
        return sql.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }

    private WhereBuilder append(String columnName, String op, Object value) {
        sql.append('"').append(columnName).append('"');
        if (value == null) {
            sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            sql.append(' ').append(op).append(" ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
        }
        return this;
    }

    private WhereBuilder append(String join, WhereBuilder where) {
        if (where.sql.length() == 0) return this;
        if (sql.length() > 0) sql.append(' ').append(join).append(' ');
        sql.append('(').append(where.sql).append(')');
        args.addAll(where.args);
        return this;
    }
}
