/*
 * xUtils database entity for the b_file table, one row per saved browser file or entry, holding
 * its type, name, url, path, size, add-home flag and creation time. selected and count have no
 * Column annotation, so they live only on the object for list display and are never written to the
 * table.
 */
package com.leon.base.browser.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "b_file")
public class BFile {
    /**
     * Filled in by the database on insert because autoGen is set.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private long id;
    /**
     * One of the BFileUtils.TYPE_* codes.
     */
    @Column(name = "type")
    private int type;
    @Column(name = "name")
    private String name;
    @Column(name = "url")
    private String url;
    @Column(name = "path")
    private String path;
    @Column(name = "parent_path")
    private String parent_path;
    /**
     * The size is stored as text, not as a number.
     */
    @Column(name = "file_size")
    private String file_size;
    @Column(name = "add_home")
    private int add_home;
    /**
     * Day string (yyyy-MM-dd) of create_time.
     */
    @Column(name = "time")
    private String time;
    /**
     * Numeric creation time. time holds the matching day text but is not derived here, so setting
     * one does not update the other.
     */
    @Column(name = "create_time")
    private long create_time;
    /**
     * Selection state in edit mode, not stored.
     */
    private boolean selected;
    /**
     * Entry count a folder row shows, not stored.
     */
    private int count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setParent_path(String parent_path) {
        this.parent_path = parent_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setAdd_home(int add_home) {
        this.add_home = add_home;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Rows read back from the table start with this set to false, because the field is not stored.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
