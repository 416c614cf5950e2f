/*
 * Callback, with one method, fired when an interstitial ad closes.
 */
package com.leon.base.listener;

/**
 * 插屏广告关闭的监听
 */
public interface OnAdChaPingAdListener {
    void onAdClose();
}
