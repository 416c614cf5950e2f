/*
 * Singleton that shows the second splash ad through AdKaiPingUtils.showSplashAd and ends it by
 * calling a listener kept in a static field. getInstance must run first to set the listener.
 * Because the field is read at close time, the newest listener wins.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.listener.OnAdKaiPingSecondListener;

/**
 * 二次开屏广告
 */
public class AdKaiPingSecondUtils {
    private static AdKaiPingSecondUtils utils;
    private static OnAdKaiPingSecondListener onAdKaiPingSecondListener;

    /**
     * 每次调用替换监听，广告关闭或失败时回调最近一次传入的监听
     */
    public static AdKaiPingSecondUtils getInstance(OnAdKaiPingSecondListener listener) {
        onAdKaiPingSecondListener = listener;
        if (utils == null) {
            synchronized (AdKaiPingSecondUtils.class) {
                utils = new AdKaiPingSecondUtils();
            }
        }
        return utils;
    }

    public void showAd(Activity activity, String adId, int spaceType, FrameLayout container) {
        AdKaiPingUtils.showSplashAd(activity, adId, spaceType, container, new Runnable() {
            @Override
            public void run() {
                // Passing null to getInstance means the ad's end reaches no one.
                if (onAdKaiPingSecondListener != null) {
                    onAdKaiPingSecondListener.onAdClose();
                }
            }
        });
    }
}
