/*
 * Loads and immediately shows one rewarded video through the mediation SDK, reporting the request,
 * back and show events to HttpUtils. Both incentiveAd overloads reset the shared fields and call
 * loadRewardVideoAd, which rebuilds the load and interaction listeners and starts the load. The
 * video is shown only from the cached callback that carries the ad. The show callback reports eCPM
 * data, and the reward callback stores validity and passes it to the listener. All state lives in
 * fields of the shared instance, so each call overwrites the activity, id, space type and listener
 * used by a video still in progress.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.utils.HttpUtils;

public class IncentiveAdUtils {
    private final String TAG = "incentive_ad";

    private static IncentiveAdUtils utils;

    /**
     * 单例
     */
    public static IncentiveAdUtils getInstance() {
        if (utils == null) {
            synchronized (IncentiveAdUtils.class) {
                utils = new IncentiveAdUtils();
            }
        }
        return utils;
    }

    /**
     * Written by onRewardArrived and reset to false at the start of each request.
     */
    private boolean isValid = false;// 奖励是否有效
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;//激励视频监听
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    private String mMediaId;
    private int spaceType;//广告位

    private OnIncentiveAdListener onIncentiveAdListener;

    /**
     * 激励视频
     *
     * @param activity Acitivyt
     * @param mediaId  广告id
     * @param spaceType  广告位
     */
    public void incentiveAd(Activity activity, String mediaId, int spaceType) {
        // Validity is reset before the load, so a value from the previous video does not carry
        // over.
        isValid = false;
        this.activity = activity;
        mMediaId = mediaId;
        this.spaceType = spaceType;
        onIncentiveAdListener = null;

        // 请求广告
        HttpUtils.getInstance().adRequestPost(activity, mMediaId, this.spaceType);

        Log.e(TAG, "广告位id " + mMediaId);

        loadRewardVideoAd();
    }

    /**
     * 激励视频
     *
     * @param activity             Acitivyt
     * @param mediaId              广告id
     * @param spaceType            广告位
     * @param onIncentiveAdListener 激励视频监听
     */
    public void incentiveAd(Activity activity, String mediaId, int spaceType, OnIncentiveAdListener onIncentiveAdListener) {
        // This overload also replaces the listener. The other overload clears it, so no earlier
        // caller is told of this video.
        isValid = false;
        this.activity = activity;
        mMediaId = mediaId;
        this.spaceType = spaceType;

        // 请求广告
        HttpUtils.getInstance().adRequestPost(activity, mMediaId, this.spaceType);

        // Set before loadRewardVideoAd, so it is in place before any reward callback can fire.
        this.onIncentiveAdListener = onIncentiveAdListener;

        Log.e(TAG, "广告位id " + mMediaId);

        loadRewardVideoAd();
    }

    /**
     * Used to create the ad loader, to show the video, and as the context of every report.
     */
    private Activity activity;

    /**
     * 广告加载
     */
    private void loadRewardVideoAd() {
        // Builds the slot for mMediaId with orientation value 1, plus a reward name and amount set
        // on the mediation slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("rewardName")
                        .setRewardAmount(100)
                        .build())
                .build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The listeners are rebuilt on every load, so both listener fields belong to the most
        // recent request.
        initListeners();
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * 展示广告
     */
    private void showRewardVideoAd() {
        // Reached only from the cached callback after the ad is stored, so this returns early only
        // when that callback passed null.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // 展示
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(activity);
        // The back report is posted right after the show call, not from a show callback.
        HttpUtils.getInstance().adBackPost(activity, mMediaId, spaceType);
    }

    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure is only logged. The listener is not called, so a caller waiting
                // for onIncentiveAdClose gets nothing.
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            /**
             * 视频缓存到本地的回调
             */
            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
            }

            /**
             * 视频素材加载完成的回调
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward load success");
                // The ad is stored but not shown here; showing waits for the cached callback
                // below.
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "reward cached success 2");
                mTTRewardVideoAd = ad;
                // The video is shown as soon as it is cached, so completing the load is what
                // triggers display.
                showRewardVideoAd();
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            /**
             * 广告展示的回调
             */
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");

                // Empty strings and 0 are reported when no mediation manager or eCPM info is
                // available.
                String sdkId = "";
                int ecpmFrom = 0;
                String ecpm = "";
                // Reads the field at show time, when it holds the ad passed to the latest cached
                // callback.
                MediationBaseManager manager = mTTRewardVideoAd.getMediationManager();
                if (manager != null) {
                    MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                    if (ecpmInfo != null) {
                        sdkId = ecpmInfo.getSlotId();
                        ecpmFrom = ecpmInfo.getReqBiddingType();
                        ecpm = ecpmInfo.getEcpm();
                    }
                }

                HttpUtils.getInstance().adShowPost(activity, mMediaId, spaceType, sdkId, ecpmFrom, ecpm);
            }

            /**
             * 广告视频点击的回调
             */
            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            /*
             * 广告关闭的回调
             */
            @Override
            public void onAdClose() {
                // 摧毁媒介
                mTTRewardVideoAd.getMediationManager().destroy();
                Log.i(TAG, "reward close");
            }

            /**
             * 视频播放完成的回调
             */
            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            /**
             * 视频播放出错的回调
             */
            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
            }

            /**
             * 奖励校验的回调
             */
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // Validity comes from this callback, not from onRewardVerify, which only logs.
                isValid = isRewardValid;

                Log.e(TAG, "reward onRewardArrived " + "奖励是否有效 " + isRewardValid);

                // The result is delivered through onIncentiveAdClose when the reward arrives, not
                // when the video closes.
                if (onIncentiveAdListener != null) {
                    onIncentiveAdListener.onIncentiveAdClose(isRewardValid);
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
            }
        };
    }
}
