package com.leon.base.ad;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.leon.base.event.GromoreInitEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 头条（gromore）SDK初始化
 */
public class TTAdManagerHolder {
    private static final String TAG = "tt_ad_manager";

    /**
     * 初始化并启动SDK，结束后发送GromoreInitEvent
     *
     * @param application Application
     * @param appId       gromore appId
     */
    public static void init(Application application, String appId) {
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(appId)
                .build());
        // Success and failure post the same GromoreInitEvent. Subscribers cannot tell the two
        // apart from the event alone.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "gromore init success");
                EventBus.getDefault().post(new GromoreInitEvent());
            }

            @Override
            public void fail(int code, String msg) {
                // The splash waits for this event, so it is posted on failure too; the ads then fail to load and close.
                Log.e(TAG, "gromore init fail: code " + code + ", msg " + msg);
                EventBus.getDefault().post(new GromoreInitEvent());
            }
        });
    }
}
