/*
 * Loads one splash ad through the ad SDK, shows it inside a FrameLayout supplied by the caller,
 * and runs a caller-supplied Runnable when it ends. It reports the request through HttpUtils
 * before loading and calls adBackPost after rendering. When the ad is shown, it calls adShowPost
 * with the ecpm data from the mediation manager. Load failure, render failure and the ad's close
 * all run the same Runnable: the instance method uses it to post SplashAdCloseEvent, and other
 * screens use it to finish or notify.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.leon.base.event.SplashAdCloseEvent;
import com.leon.base.utils.HttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 开屏广告
 */
public class AdKaiPingUtils {
    private static final String TAG = "ad_kai_ping_utils";
    /** 开屏广告加载超时（毫秒） */
    private static final int TIMEOUT = 3500;

    private static AdKaiPingUtils utils;

    /**
     * 单例
     */
    public static AdKaiPingUtils getInstance() {
        if (utils == null) {
            synchronized (AdKaiPingUtils.class) {
                utils = new AdKaiPingUtils();
            }
        }
        return utils;
    }

    /**
     * 展示开屏广告，结束或失败时发送SplashAdCloseEvent
     *
     * @param activity  Activity
     * @param adId      广告id
     * @param spaceType 广告位
     * @param container 开屏广告容器
     */
    public void showAd(Activity activity, String adId, int spaceType, FrameLayout container) {
        // The only difference from showSplashAd is the end action: here it broadcasts
        // SplashAdCloseEvent instead of calling a screen directly.
        showSplashAd(activity, adId, spaceType, container, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new SplashAdCloseEvent());
            }
        });
    }

    /**
     * 加载并展示开屏广告到容器中，关闭或失败时执行onClose（二次开屏、退出开屏与后台开屏共用）
     */
    public static void showSplashAd(Activity activity, String adId, int spaceType, FrameLayout container, Runnable onClose) {
        // 请求广告
        HttpUtils.getInstance().adRequestPost(activity, adId, spaceType);
        Log.d(TAG, "splash ad id " + adId);
        // Only the ad id is set on the slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .build();
        // A new TTAdNative is created from the activity on each call, so nothing is kept between
        // ads.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Loading alone shows nothing; the ad is attached to the container only in
                // onSplashRenderSuccess.
                Log.d(TAG, "splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e(TAG, "splash load fail: " + error.getCode() + " " + error.getMsg());
                // A load failure still runs onClose, so callers waiting on the ad move on instead
                // of stalling.
                onClose.run();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The listener is attached before showSplashView, so the show and close callbacks
                // are in place when the view appears.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d(TAG, "splash show");
                        // These defaults are sent when the mediation manager or its ecpm info is
                        // null: an empty slot id, bidding type 0 and an empty ecpm.
                        String sdkId = "";
                        int ecpmFrom = 0;
                        String ecpm = "";
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                            if (ecpmInfo != null) {
                                sdkId = ecpmInfo.getSlotId();
                                ecpmFrom = ecpmInfo.getReqBiddingType();
                                ecpm = ecpmInfo.getEcpm();
                            }
                        }
                        HttpUtils.getInstance().adShowPost(activity, adId, spaceType, sdkId, ecpmFrom, ecpm);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d(TAG, "splash click");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        Log.d(TAG, "splash close " + closeType);
                        // The ad view is cleared and the mediation manager destroyed before
                        // onClose, so the container is empty when the caller continues.
                        container.removeAllViews();
                        if (ad.getMediationManager() != null) {
                            ad.getMediationManager().destroy();
                        }
                        onClose.run();
                    }
                });
                // Anything left in the container is removed so the splash view is its only child.
                container.removeAllViews();
                ad.showSplashView(container);
                // 上报客户端使用
                HttpUtils.getInstance().adBackPost(activity, adId, spaceType);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.e(TAG, "splash render fail: " + error.getCode() + " " + error.getMsg());
                // A render failure ends the same way as a load failure; the container was not
                // touched, so it is not cleared here.
                onClose.run();
            }
        }, TIMEOUT);
    }
}
