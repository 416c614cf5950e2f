/*
 * Callback interface that reports an integer position through onFolderSelect, its only method.
 */
package com.seldelin.zwslq.listener;

public interface OnDownloadFolderAdapterListener {
    void onFolderSelect(int position);
}
