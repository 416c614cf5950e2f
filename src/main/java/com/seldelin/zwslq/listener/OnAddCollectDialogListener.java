/*
 * Callback interface with one method, onAddCollect, which takes no arguments and returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnAddCollectDialogListener {

    void onAddCollect();
}
