/*
 * Callback interface with one no-argument method, onShortcutsAddHome, which returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnShortcutsDialogAdapterListener {

    void onShortcutsAddHome();
}
