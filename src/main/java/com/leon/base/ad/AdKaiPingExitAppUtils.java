/*
 * Singleton that shows a splash ad through AdKaiPingUtils.showSplashAd and reports its end to a
 * listener held in a static field. Call getInstance first, because it sets that listener. The
 * close callback reads the field only when the ad ends, so a later getInstance call sends a
 * pending ad's close to the newer listener.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.leon.base.listener.OnAdKaiPingExitAppListener;

/**
 * 退出app开屏广告
 */
public class AdKaiPingExitAppUtils {
    private static AdKaiPingExitAppUtils utils;
    private static OnAdKaiPingExitAppListener onAdKaiPingExitAppListener;

    /**
     * 每次调用替换监听，广告关闭或失败时回调最近一次传入的监听
     */
    public static AdKaiPingExitAppUtils getInstance(OnAdKaiPingExitAppListener listener) {
        onAdKaiPingExitAppListener = listener;
        if (utils == null) {
            synchronized (AdKaiPingExitAppUtils.class) {
                utils = new AdKaiPingExitAppUtils();
            }
        }
        return utils;
    }

    public void showAd(Activity activity, String adId, int spaceType, FrameLayout container) {
        AdKaiPingUtils.showSplashAd(activity, adId, spaceType, container, new Runnable() {
            @Override
            public void run() {
                // If a null listener was passed to getInstance, the close is dropped without any
                // call.
                if (onAdKaiPingExitAppListener != null) {
                    onAdKaiPingExitAppListener.onAdClose();
                }
            }
        });
    }
}
