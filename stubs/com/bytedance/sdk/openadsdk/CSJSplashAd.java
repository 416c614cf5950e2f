// Stand-in for the Pangle / GroMore ad SDK for this build: a plain splash ad that shows a blank view in its container and closes when its time is over.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {

    /** onSplashAdClose type: the count down is over. */
    private static final int CLOSE_COUNT_DOWN_OVER = 2;

    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(AdSlot adSlot) {
        manager = new MediationBaseManager(adSlot.getCodeId());
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void showSplashView(ViewGroup container) {
        SplashAdListener l = listener;
        TTAdSdk.play(container, () -> l.onSplashAdShow(this), () -> l.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER));
    }
}
