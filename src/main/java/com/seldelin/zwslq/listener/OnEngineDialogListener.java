/*
 * Callback interface with one no-argument method, onEngine, which returns nothing.
 */
package com.seldelin.zwslq.listener;

public interface OnEngineDialogListener {

    void onEngine();
}
