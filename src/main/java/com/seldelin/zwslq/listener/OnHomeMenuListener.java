/*
 * Callback interface that passes one String to onSearch, its only method.
 */
package com.seldelin.zwslq.listener;

public interface OnHomeMenuListener {
    void onSearch(String sn);
}
