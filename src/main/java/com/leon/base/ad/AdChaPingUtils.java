/*
 * Loads and shows one full-screen interstitial from the ad SDK, muted and with mediation bid
 * notification, and reports the request, display and show events through HttpUtils. Both showAD
 * overloads first claim the shared InterstitialAdMutex under this class's owner name. Only the
 * overload that takes a listener tells a refused caller, through onAdClose; the other returns
 * silently. A claimed request stores the media id and space type, reports the request, builds
 * fresh listeners and loads, and the ad is shown once it is cached. A load error or a close calls
 * the caller's listener first and then onDestroy, which frees the ad, clears state and releases
 * the mutex; onDestroy is also public for callers that tear down early.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.leon.base.listener.OnAdChaPingAdListener;
import com.leon.base.utils.HttpUtils;

/**
 * 通用新插屏广告
 */
public class AdChaPingUtils {
    private final String TAG = "ad_cha_ping_utils";
    private String mMediaId;
    private int spaceType;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;//穿山甲插屏对象
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private OnAdChaPingAdListener onAdChaPingAdListener;
    private static AdChaPingUtils utils;
    /** 插屏互斥占用名（唯一标识） */
    private static final String MUTEX_OWNER = "AdChaPingUtils";

    /**
     * Unlike the periodic-ad variant, getInstance takes no listener; each showAD call supplies its
     * own or none.
     */
    public static AdChaPingUtils getInstance(){
        if (utils == null) {
            synchronized (AdChaPingUtils.class) {
                utils = new AdChaPingUtils();
            }
        }
        return utils;
    }

    /**
     *展示插屏
     */
    public void showAD(Activity context, String mediaId, int spaceType){
        // 若已被其它插屏占用则不拉起
        if (!InterstitialAdMutex.tryAcquire(MUTEX_OWNER)) {
            // Returns without any callback, so a caller of this overload cannot tell that the ad
            // was skipped.
            return;
        }

        this.mMediaId = mediaId;
        this.spaceType = spaceType;
        // Clears any listener left from an earlier call, so that listener does not receive this
        // ad's close.
        onAdChaPingAdListener = null;

        /*
         * 上报客户端，一面缓存插屏广告
         */
        HttpUtils.getInstance().adRequestPost(context,mMediaId,spaceType);

        loadInterstitialFullAd(context);
    }

    /*
     * 展示插屏，关闭时回调监听
     */
    public void showAD(Activity context, String mediaId, int spaceType, OnAdChaPingAdListener onAdChaPingAdListener){
        // 若已被其它插屏占用则不拉起
        if (!InterstitialAdMutex.tryAcquire(MUTEX_OWNER)) {
            // A refused caller is notified at once, so a flow that waits on the close does not
            // stall.
            if (onAdChaPingAdListener != null) {
                onAdChaPingAdListener.onAdClose();
            }
            return;
        }

        this.mMediaId = mediaId;
        this.spaceType = spaceType;

        /*
         * 上报客户端，一面缓存插屏广告
         */
        HttpUtils.getInstance().adRequestPost(context,mMediaId,spaceType);
        // The listener is only stored after the mutex is claimed, so a refused call never replaces
        // the listener of the ad in flight.
        this.onAdChaPingAdListener = onAdChaPingAdListener;

        loadInterstitialFullAd(context);
    }

    /*
     * 加载穿山甲插屏广告
     */
    private void loadInterstitialFullAd(Activity context) {
        // Orientation 1 follows the SDK comment. The mediation slot mutes the video, sets volume
        // 0.7 and asks for win/loss bidding notices.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) //广告位id
                .setOrientation(1) //设置期望视频播放的方向： TTAdConstant#HORIZONTAL 或 TTAdConstant#VERTICAL
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //视频广告是否静音
                        .setVolume(0.7f) //视频广告的音量
                        .setBidNotify(true) //在win和loss时是否需要通知额外的竞价信息
                        .build())
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Listeners are recreated per load to capture the current activity, and must exist before
        // loadFullScreenVideoAd receives them.
        initListeners(context);
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /*
     * 穿山甲：展示插屏广告
     */
    private void showInterstitialFullAd(Activity context) {
        // Protects against showing before a load callback has stored an ad object.
        if (null == mTTFullScreenVideoAd) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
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
                Log.e(TAG, "onError code = " + code + " msg = " + message +" , ad_id: "+mMediaId +" , packageName "+context.getPackageName());
                // The listener is called before onDestroy because onDestroy sets it to null. The
                // mutex is therefore still held while the callback runs.
                if (onAdChaPingAdListener != null){
                    onAdChaPingAdListener.onAdClose();
                }
                onDestroy();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // Stores the ad without showing it; showing happens in the cached callback that
                // follows.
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
                // Showing starts only after caching, from the ad object passed to this callback.
                showInterstitialFullAd(context);
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("home_ad", "InterstitialFull onAdShow");
                // Missing mediation or eCPM info still produces a show report, with slot id "",
                // bidding type 0 and ecpm "".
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
                Log.d(TAG, "首页插图广告关闭");
                // Notified before onDestroy for the same reason as onError: onDestroy clears the
                // listener and releases the mutex.
                if (onAdChaPingAdListener != null) {
                    onAdChaPingAdListener.onAdClose();
                }
                onDestroy();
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
    public void onDestroy() {
        // Public, so outside code can abort the current ad: it destroys the mediation manager if
        // present, drops the listener and stored ids, and releases the mutex with the same owner
        // name used in tryAcquire.
        if (null != mTTFullScreenVideoAd && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        mTTFullScreenVideoAd = null;
        mFullScreenVideoListener = null;
        mFullScreenVideoAdInteractionListener = null;
        onAdChaPingAdListener = null;
        mMediaId = null;
        spaceType = 0;
        InterstitialAdMutex.release(MUTEX_OWNER);
    }
}
