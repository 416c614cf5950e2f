/*
 * Immutable menu item that holds an icon resource id, a display name and an int type, which
 * callers can use to tell items apart.
 */
package com.seldelin.zwslq.entity;

/**
 * @Description 菜单项：图标、名称、类型
 */
public class HomeMenuEntity {

    private int icon_id;
    private String name;
    private int type;

    public HomeMenuEntity(int icon_id, String name, int type) {
        this.icon_id = icon_id;
        this.name = name;
        this.type = type;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

}
