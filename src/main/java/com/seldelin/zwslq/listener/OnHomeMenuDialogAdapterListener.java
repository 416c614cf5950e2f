package com.seldelin.zwslq.listener;

/**
 * Passes on the type value of the menu entry that was tapped.
 */
public interface OnHomeMenuDialogAdapterListener {
    void onMenuClick(int type);
}
