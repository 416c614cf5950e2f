/*
 * Callback interface with four no-argument methods: onMenuAdd, onMenuFolder, onMenuLeft and
 * onMenuRight.
 */
package com.seldelin.zwslq.listener;

public interface OnSatelliteMenuListener {
    void onMenuAdd();
    void onMenuFolder();
    void onMenuLeft();
    void onMenuRight();
}
