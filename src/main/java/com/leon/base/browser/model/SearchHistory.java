/*
 * xUtils database entity for the search_history table: each row stores a searched text, an
 * engine_type code and a create_time value, with a getter and setter for every column. The id
 * column is generated by the database on insert, so callers need not set it before saving a new
 * row.
 */
package com.leon.base.browser.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "search_history")
public class SearchHistory {
    @Column(name = "id", isId = true, autoGen = true)
    private long id;
    @Column(name = "search_content")
    private String search_content;
    @Column(name = "engine_type")
    private int engine_type;
    @Column(name = "create_time")
    private long create_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }

    public int getEngine_type() {
        return engine_type;
    }

    public void setEngine_type(int engine_type) {
        this.engine_type = engine_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
