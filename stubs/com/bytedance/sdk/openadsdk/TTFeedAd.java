// Stand-in for the Pangle / GroMore ad SDK for this build: a plain feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends TTNativeAd {

    private MediationExpressRenderListener expressRenderListener;

    TTFeedAd(Context context, AdSlot adSlot) {
        super(context, adSlot);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        expressRenderListener = listener;
    }

    public void render() {
        MediationExpressRenderListener l = expressRenderListener;
        TTAdSdk.post(() -> {
            // Reports success with zero size; the ad SDK's render can fail.
            l.onRenderSuccess(getAdView(), 0, 0, true);
            l.onAdShow();
        });
    }
}
