package com.seldelin.zwslq.entity;

/**
 * One file manager category: its name and its icon resource.
 */
public class FileManagerEntity {
    /**
     * There are no setters, so name and icon stay as the constructor set them.
     */
    private String name;
    private int icon_id;

    public FileManagerEntity(String name, int icon_id) {
        this.name = name;
        this.icon_id = icon_id;
    }

    public String getName() {
        return name;
    }

    public int getIcon_id() {
        return icon_id;
    }
}
