/*
 * Callback interface with one no-argument method, onAddMarkSuccess, which returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnAddMarkDialogListener {
    void onAddMarkSuccess();
}
