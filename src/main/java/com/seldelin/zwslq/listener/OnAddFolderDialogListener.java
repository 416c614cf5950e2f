/*
 * Callback interface with two no-argument methods, onSuccess and onError, one for each outcome.
 */
package com.seldelin.zwslq.listener;

public interface OnAddFolderDialogListener {
    void onSuccess();
    void onError();
}
