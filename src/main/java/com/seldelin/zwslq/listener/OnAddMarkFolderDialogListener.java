/*
 * Callback interface with one no-argument method, onAddMarkFolderSuccess, which returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnAddMarkFolderDialogListener {
    void onAddMarkFolderSuccess();
}
