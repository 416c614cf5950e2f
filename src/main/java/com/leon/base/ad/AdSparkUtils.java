/*
 * Singleton that reads the adspark id stored in SPUtils and only logs whether it is present;
 * nothing else is done with the id.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.leon.base.utils.SPUtils;

/**
 * 巨量引擎转化（adspark）
 */
public class AdSparkUtils {
    private final String TAG = "ad_spark";

    private static AdSparkUtils utils;

    /**
     * 单例
     */
    public static AdSparkUtils getInstance() {
        if (utils == null) {
            synchronized (AdSparkUtils.class) {
                utils = new AdSparkUtils();
            }
        }
        return utils;
    }

    /**
     * 初始化adspark：转化SDK不在本构建中，只检查配置的adspark id
     */
    public void initAdSpark(Activity activity) {
        String sparkId = SPUtils.getInstance(activity).getAdsparkId();
        // A null or empty id ends early with a log line, since TextUtils.isEmpty treats both cases
        // the same.
        if (TextUtils.isEmpty(sparkId)) {
            Log.d(TAG, "no adspark id");
            return;
        }
        Log.d(TAG, "adspark id " + sparkId);
    }
}
