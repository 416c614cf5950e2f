package com.seldelin.zwslq.listener;

/**
 * Passes on the position of the menu entry that was tapped.
 */
public interface OnHomeMenuDialogAdapterListener {
    void onMenuClick(int position);
}
