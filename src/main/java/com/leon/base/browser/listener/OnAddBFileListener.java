/*
 * Callback pair reporting whether an add operation succeeded or failed.
 */
package com.leon.base.browser.listener;

public interface OnAddBFileListener {
    void onSuccess();
    void onError();
}
