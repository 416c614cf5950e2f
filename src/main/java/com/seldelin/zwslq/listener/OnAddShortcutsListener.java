/*
 * Callback interface with one no-argument method, onAddShortcutsSuccess, which returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnAddShortcutsListener {
    void onAddShortcutsSuccess();
}
