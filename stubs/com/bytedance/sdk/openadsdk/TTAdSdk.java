// Stand-in for the Pangle / GroMore ad SDK for this build: no ad service is reached; init succeeds with an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class TTAdSdk {

    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        post(() -> {
            ready = config != null && !TextUtils.isEmpty(config.getAppId());
            if (ready) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Shows an ad as a blank view over the parent, reports it shown, then removes it and reports it played through.
     */
    static void play(ViewGroup parent, Runnable shown, Runnable played) {
        View view = new View(parent.getContext());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            shown.run();
            post(() -> {
                parent.removeView(view);
                played.run();
            });
        });
    }
}
