/*
 * Loads one feed ad through the mediation SDK and shows it in a caller's FrameLayout, reporting
 * each stage to HttpUtils. showAd posts the request report and starts the load, and the first ad
 * returned goes to showFeedAd, which asks the ad's mediation manager whether the ad is
 * template-rendered. Template ads render asynchronously and are added to the container in
 * onRenderSuccess, which also posts adBackPost. Self-rendered ads get their view from FeedAdUtils
 * at once and report the show with eCPM data through adShowPost. Load errors, render failures and
 * self-rendered clicks all call onAdXinXiLiuClose on whichever listener is current when they fire.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.leon.base.listener.OnAdXinXiLiuListener;
import com.leon.base.utils.FeedAdUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.UIUtils;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

/**
 * Loads one feed ad through the mediation SDK and places it in the container the caller passes in.
 * All state is kept in fields of the shared instance, so a new showAd call replaces the listener,
 * id, space type and ad of the previous one; the render and show callbacks keep the ad, id and
 * space type they were made for.
 */
public class AdXinXiLiuUtils {
    private final String TAG = "ad_xin_xi_liu_utils";

    private static AdXinXiLiuUtils utils;

    /**
     * 单例
     */
    public static AdXinXiLiuUtils getInstance() {
        // Creates the instance only when none is stored yet, and returns the stored one otherwise.
        if (utils == null) {
            synchronized (AdXinXiLiuUtils.class) {
                utils = new AdXinXiLiuUtils();
            }
        }
        return utils;
    }

    private OnAdXinXiLiuListener onAdXinXiLiuListener;
    private String adId;//广告id
    private int spaceType;//广告位
    /**
     * Last loaded ad. Only a load that returns a non-empty list replaces it, so a failed or empty
     * load leaves the previous ad here.
     */
    private TTFeedAd mTTFeedAd;

    /**
     * 展示广告
     *
     * @param activity                 Activity
     * @param adId                     广告id
     * @param spaceType                广告位
     * @param adXinXiLiuContainer      资讯流盛放控件
     * @param onAdXinXiLiuListener     资讯流监听
     */
    public void showAd(Activity activity, String adId, int spaceType, FrameLayout adXinXiLiuContainer, OnAdXinXiLiuListener onAdXinXiLiuListener) {
        // These fields are read again when the load returns, not now. The render and self-render
        // listeners copy adId and spaceType inside onFeedAdLoad, so if a second showAd runs before
        // the first load returns, the first ad gets the second call's id and space type.
        this.onAdXinXiLiuListener = onAdXinXiLiuListener;
        this.adId = adId;
        this.spaceType = spaceType;

        // 请求广告
        HttpUtils.getInstance().adRequestPost(activity, adId, spaceType);
        // 初始化资讯流
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 加载广告
        Log.d(TAG, "mine_ad_id " + adId);
        // Asks for a single ad, of which onFeedAdLoad uses only the first, with the screen width
        // as the accepted image width. Per-network options go to the mediation layer as extras
        // under string keys.
        ttAdNative.loadFeedAd(new AdSlot.Builder()
                .setCodeId(adId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), 0)
                .setAdCount(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                                .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder().downloadAppConfirmPolicy(2).build())
                                .setExtraObject("key_baidu_cache_video_only_wifi", true)
                                .setExtraObject("key_gdt_min_video_duration", 1000)
                                .setExtraObject("key_gdt_max_video_duration", 2000)
                                .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                                .build()
                )
                .build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "mine_ad feed load fail, errCode: " + code + ", errMsg: " + message);
                // The listener field is read when the callback fires, so after another showAd the
                // newer caller receives this close.
                if (AdXinXiLiuUtils.this.onAdXinXiLiuListener != null) {
                    AdXinXiLiuUtils.this.onAdXinXiLiuListener.onAdXinXiLiuClose();
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list is only logged: the listener is not called and the
                // container is left unchanged.
                if (ads != null && ads.size() > 0) {
                    Log.d(TAG, "mine_ad feed load success");
                    mTTFeedAd = ads.get(0);
                    showFeedAd(activity, adXinXiLiuContainer);
                } else {
                    Log.d(TAG, "mine_ad feed load success, but list is null");
                }
            }
        });
    }

    /**
     * 展示资讯流广告
     *
     * @param activity Activity
     */
    private void showFeedAd(Activity activity, FrameLayout container) {
        if (this.mTTFeedAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //广告关闭监听
        mTTFeedAd.setDislikeCallback(activity, getDislikeCallback(container));

        MediationNativeManager manager = mTTFeedAd.getMediationManager();
        // Without a mediation manager, nothing is added to the container and no listener is
        // called.
        if (manager != null) {
            if (manager.isExpress()) {
                //模版渲染
                mTTFeedAd.setExpressRenderListener(getExpressAdInteractionListener(container));
                // render() only starts rendering. The listener set just above places the view
                // later, in onRenderSuccess.
                mTTFeedAd.render();
            } else {
                //自渲染
                View nativeAdView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, activity, getAdInteractionListener());
                // If FeedAdUtils returns null, the container keeps whatever it held.
                if (nativeAdView != null) {
                    // Android refuses to add a View that still has a parent, so the view is
                    // detached first. Clearing the container then leaves this ad as its only
                    // child.
                    UIUtils.removeFromParent(nativeAdView);
                    container.removeAllViews();
                    container.addView(nativeAdView);
                }
            }
        }
    }

    /**
     * 获取模版渲染监听
     *
     * @param container 资讯流容器
     * @return 资讯流点击监听
     */
    private MediationExpressRenderListener getExpressAdInteractionListener(FrameLayout container) {
        // The copies are taken when showFeedAd runs, which is after the load returns, not when
        // showAd was called.
        final TTFeedAd ad = mTTFeedAd;
        final String adId = this.adId;
        final int spaceType = this.spaceType;
        return new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int errCode) {
                Log.d(TAG, "feed express render fail, errCode: " + errCode + ", errMsg: " + msg);
                // A render failure is reported with the same close callback as a load error, so
                // the caller cannot tell the two apart.
                if (AdXinXiLiuUtils.this.onAdXinXiLiuListener != null) {
                    AdXinXiLiuUtils.this.onAdXinXiLiuListener.onAdXinXiLiuClose();
                }
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "feed express show");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // The back report is posted on a successful render, before the view is attached,
                // using the copied id and space type.
                HttpUtils.getInstance().adBackPost(container.getContext(), adId, spaceType);
                Log.d(TAG, "feed express render success");
                if (ad != null) {
                    // The view is taken from the ad rather than from the view argument. A null ad
                    // copy leaves the container untouched.
                    View expressView = ad.getAdView();
                    UIUtils.removeFromParent(expressView);
                    container.removeAllViews();
                    container.addView(expressView);
                }
            }
        };
    }

    /**
     * 获取广告交互监听
     *
     * @return 资讯流点击监听
     */
    private TTNativeAd.AdInteractionListener getAdInteractionListener() {
        // Copied when the self-rendered view is built, so onAdShow reports the id and space type
        // of the ad it belongs to.
        final String adId = this.adId;
        final int spaceType = this.spaceType;
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d(TAG, "feed click");
                // In self-render mode, a click on the ad calls the same close callback that is
                // used for failures.
                if (AdXinXiLiuUtils.this.onAdXinXiLiuListener != null) {
                    AdXinXiLiuUtils.this.onAdXinXiLiuListener.onAdXinXiLiuClose();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d(TAG, "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d(TAG, "feed show");

                // These defaults are sent when the ad has no mediation manager or no show eCPM
                // data.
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

                // The context comes from the ad's own view because this listener holds no
                // Activity.
                HttpUtils.getInstance().adShowPost(ad.getAdView().getContext(), adId, spaceType, sdkId, ecpmFrom, ecpm);
            }
        };
    }

    /**
     * 获取关闭监听
     *
     * @param container 资讯流容器
     * @return 资讯流关闭监听
     */
    private TTAdDislike.DislikeInteractionCallback getDislikeCallback(FrameLayout container) {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason only empties the container; the caller's listener is
                // not told.
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        };
    }
}
