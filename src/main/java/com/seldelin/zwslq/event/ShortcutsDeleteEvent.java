/*
 * Event that holds one Shortcuts object, passed to the constructor and replaceable through
 * setShortcuts; nothing checks it for null.
 */
package com.seldelin.zwslq.event;

import com.leon.base.model.Shortcuts;

/**
 * @Description 快捷方式删除事件
 */
public class ShortcutsDeleteEvent {

    private Shortcuts shortcuts;

    public ShortcutsDeleteEvent(Shortcuts shortcuts) {
        this.shortcuts = shortcuts;
    }

    public Shortcuts getShortcuts() {
        return shortcuts;
    }

    public void setShortcuts(Shortcuts shortcuts) {
        this.shortcuts = shortcuts;
    }

}
