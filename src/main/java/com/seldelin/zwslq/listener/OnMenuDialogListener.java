package com.seldelin.zwslq.listener;

/**
 * onMenuClick carries the type of the entry that was tapped and the page's title and url.
 */
public interface OnMenuDialogListener {

    void onHome();
    void onSetting();

    void onMenuClick(int type, String title, String url);
}
