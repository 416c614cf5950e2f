/*
 * xUtils database entity for the shortcuts table, one row per shortcut with its name, url, type,
 * status and a time stamp. icon_id has no Column annotation, so it is empty after every read and
 * must be set again after loading.
 */
package com.leon.base.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "shortcuts")
public class Shortcuts {
    @Column(name = "id", isId = true, autoGen = true)
    private long id;
    /**
     * Position within its type; ShortcutsUtils picks the icon by type and index.
     */
    @Column(name = "type_index")
    private int index;
    @Column(name = "name")
    private String name;
    @Column(name = "url")
    private String url;
    /**
     * 1 hot, 2 AI, 3 added from the browser.
     */
    @Column(name = "type")
    private int type;
    /**
     * 1 shown on the home screen.
     */
    @Column(name = "status")
    private int status;
    @Column(name = "date_time")
    private long date_time;
    /**
     * Icon resource set after reading, not stored.
     */
    private int icon_id;

    /**
     * No-argument constructor that lets the database layer build rows when reading.
     */
    public Shortcuts() {
    }

    /**
     * Constructor for rows meant to be stored: it sets index, name, url and type, while status and
     * date_time stay 0 until set.
     */
    public Shortcuts(int index, String name, String url, int type) {
        this.index = index;
        this.name = name;
        this.url = url;
        this.type = type;
    }

    /**
     * Constructor for display-only items that carry an icon resource and no url or type.
     */
    public Shortcuts(int index, int icon_id, String name) {
        this.index = index;
        this.icon_id = icon_id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }
}
