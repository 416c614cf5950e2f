/*
 * Loads and shows one full-screen interstitial from the ad SDK for the app-wide periodic ad,
 * reporting the request, display and show events through HttpUtils. showAD first claims the shared
 * InterstitialAdMutex; if another interstitial holds it, the listener gets onAdClose at once.
 * Otherwise the media id and space type are stored, the request is reported, and
 * loadInterstitialFullAd builds fresh listeners and starts a load. The cached callback then shows
 * the ad. Both ways the ad can end, a load error or a close, go through onDestroy, which frees the
 * SDK object, clears the stored state and releases the mutex before the listener is told.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.leon.base.listener.OnAdChaPingAppLooperListener;
import com.leon.base.utils.HttpUtils;

/**
 * 通用新插屏广告
 */
public class AdChaPingAppLooperUtils {
    private final String TAG = "app_looper_ad";
    private String mMediaId;
    private int spaceType;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;//穿山甲插屏对象
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private static AdChaPingAppLooperUtils utils;
    /**
     * Identifies this class to the shared mutex; release must pass the same string used in
     * tryAcquire.
     */
    private static final String MUTEX_OWNER = "AdChaPingAppLooperUtils";
    private static OnAdChaPingAppLooperListener onAdChaPingAppLooperListener;

    /**
     * The listener is static and replaced on every call, so the most recent caller's listener
     * receives the close for whatever ad is in flight.
     */
    public static AdChaPingAppLooperUtils getInstance(OnAdChaPingAppLooperListener listener){
        onAdChaPingAppLooperListener = listener;
        if (utils == null) {
            synchronized (AdChaPingAppLooperUtils.class) {
                utils = new AdChaPingAppLooperUtils();
            }
        }
        return utils;
    }

    /**
     *展示插屏
     */
    public void showAD(Activity context, String mediaId, int spaceType){
        //尝试获取展示权
        if (!InterstitialAdMutex.tryAcquire(MUTEX_OWNER)) {
            // A refused caller still gets onAdClose, so a flow that waits for the close carries
            // on.
            if (onAdChaPingAppLooperListener != null) {
                onAdChaPingAppLooperListener.onAdClose();
            }
            return;
        }

        // These fields are read later by the SDK callbacks for reporting, and onDestroy resets
        // them.
        this.mMediaId = mediaId;
        this.spaceType = spaceType;

        /*
         * 上报客户端，一面缓存插屏广告
         */
        HttpUtils.getInstance().adRequestPost(context,mMediaId,spaceType);

        loadInterstitialFullAd(context);
    }

    /*
     * 加载穿山甲插屏广告
     */
    private void loadInterstitialFullAd(Activity context) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) //广告位id
                .setOrientation(1) //设置期望视频播放的方向： TTAdConstant#HORIZONTAL 或 TTAdConstant#VERTICAL
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Listeners are rebuilt for each load so that they capture this activity; this must happen
        // first because loadFullScreenVideoAd receives mFullScreenVideoListener.
        initListeners(context);
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /*
     * 穿山甲：展示插屏广告
     */
    private void showInterstitialFullAd(Activity context) {
        // Covers a call made before any ad object has been stored by a load callback.
        if (null == mTTFullScreenVideoAd) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before showing, so the onAdShow and onAdClose of
        // this ad are received.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(context);
        //上报客户端使用
        HttpUtils.getInstance().adBackPost(context,mMediaId,spaceType);
    }

    //穿山甲插屏广告监听器
    private void initListeners(Activity context) {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError code = " + code + " msg = " + message);
                // As on close, the mutex is released through onDestroy before onAdClose, so a
                // listener that starts the next showAD can acquire it.
                onDestroy();
                if (onAdChaPingAppLooperListener != null){
                    onAdChaPingAppLooperListener.onAdClose();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // Only stores the ad; showing waits for the cached callback below, which hands
                // over the ad again.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // Display starts once the video is cached, so playback does not begin on an
                // uncached ad.
                showInterstitialFullAd(context);
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("home_ad", "InterstitialFull onAdShow");
                // When the mediation manager or its eCPM info is missing, the report is still
                // sent, with slot id "", bidding type 0 and ecpm "".
                MediationBaseManager manager = mTTFullScreenVideoAd.getMediationManager();
                int reqBiddingType = 0;
                String slotId = "";
                String ecpm = "";
                if (manager != null) {
                    MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                    if (showEcpm != null) {
                        slotId = showEcpm.getSlotId();
                        reqBiddingType = showEcpm.getReqBiddingType();
                        ecpm = showEcpm.getEcpm();
                    }
                }
                HttpUtils.getInstance().adShowPost(context,mMediaId,spaceType,slotId,reqBiddingType,ecpm);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                onDestroy();
                Log.d(TAG, "全局心跳广告关闭");
                if (onAdChaPingAppLooperListener != null) {
                    onAdChaPingAppLooperListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }

    /**
     * 注销
     */
    private void onDestroy() {
        // The mediation manager is destroyed only when present. All fields are then nulled so the
        // next showAD starts from empty state, and the mutex is freed last.
        if (null != mTTFullScreenVideoAd && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        mTTFullScreenVideoAd = null;
        mFullScreenVideoListener = null;
        mFullScreenVideoAdInteractionListener = null;
        mMediaId = null;
        spaceType = 0;
        InterstitialAdMutex.release(MUTEX_OWNER);
    }
}
