// Stand-in for the Pangle / GroMore ad SDK for this build: a load delivers a plain ad on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private static final int LOAD_ERROR = 40000;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTAdSdk.post(() -> {
            String error = loadError(adSlot);
            if (error != null) {
                listener.onError(LOAD_ERROR, error);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            String error = loadError(adSlot);
            if (error != null) {
                listener.onError(LOAD_ERROR, error);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        TTAdSdk.post(() -> {
            String error = loadError(adSlot);
            if (error != null) {
                listener.onError(LOAD_ERROR, error);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new TTFeedAd(context, adSlot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /**
     * This stub ignores the timeout, while the SDK's loader reports a load failure when the time
     * runs out. Here the ad always arrives on the next main-looper turn.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        TTAdSdk.post(() -> {
            String error = loadError(adSlot);
            if (error != null) {
                listener.onSplashLoadFail(new CSJAdError(LOAD_ERROR, error));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(adSlot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /**
     * No ad is fetched in this stub, unlike the SDK. A load fails only when start() has not
     * succeeded or the code id is empty.
     */
    private static String loadError(AdSlot adSlot) {
        if (!TTAdSdk.isSdkReady()) {
            return "sdk not started";
        }
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            return "code id is empty";
        }
        return null;
    }
}
