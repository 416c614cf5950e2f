/*
 * Carries no data, so its type alone is the whole message.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 快捷方式弹窗事件
 */
public class ShowShortcutsDialogEvent {

    public ShowShortcutsDialogEvent() {

    }

}
