package com.seldelin.zwslq.listener;

/**
 * onMenuClick carries the id, name and icon of the entry that was tapped.
 */
public interface OnMenuDialogListener {

    void onHome();
    void onSetting();

    void onMenuClick(int id, String name, String icon);
}
