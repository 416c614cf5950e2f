/*
 * Set through AdKaiPingSecondUtils.getInstance; onAdClose also runs when the ad fails.
 */
package com.leon.base.listener;

/**
 * 二次开屏广告关闭的监听
 */
public interface OnAdKaiPingSecondListener {
    void onAdClose();
}
