/*
 * Carries no data, so its type alone is the whole message.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 弹窗添加快捷方式事件
 */
public class ShowAddShortcutsDialogEvent {

    public ShowAddShortcutsDialogEvent() {

    }

}
