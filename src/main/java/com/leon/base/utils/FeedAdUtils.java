/*
 * Wraps a self-rendered feed ad in a new, empty FrameLayout registered with the ad SDK. Taps
 * anywhere on that frame count as ad clicks and reach the given interaction listener.
 */
package com.leon.base.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 自渲染信息流广告
 */
public class FeedAdUtils {

    /**
     * 为自渲染信息流广告生成视图并注册点击与展示监听
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, TTNativeAd.AdInteractionListener listener) {
        FrameLayout adView = new FrameLayout(activity);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        // The frame is both the container and the only click view.
        ad.registerViewForInteraction(adView, clickViews, null, listener);
        return adView;
    }
}
