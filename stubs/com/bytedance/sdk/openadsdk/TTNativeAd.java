// Stand-in for the Pangle / GroMore ad SDK for this build: a plain native ad with a blank view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public class TTNativeAd {

    private final View adView;
    private final MediationNativeManager manager;

    TTNativeAd(Context context, AdSlot adSlot) {
        adView = new View(context);
        manager = new MediationNativeManager(adSlot.getCodeId());
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * The dislike choice is the user's in the SDK's own dialog, which a plain ad does not open.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        TTAdSdk.post(() -> listener.onAdShow(this));
    }
}
