/*
 * Callback interface with one no-argument method, onBrowserClose, which returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnHomeBrowserListener {
    void onBrowserClose();
}
