/*
 * Set through AdKaiPingExitAppUtils.getInstance; called on close or on load or render failure.
 */
package com.leon.base.listener;

/**
 * 退出app开屏广告关闭的监听
 */
public interface OnAdKaiPingExitAppListener {
    void onAdClose();
}
