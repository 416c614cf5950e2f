/*
 * Opens the app store page for this package so the user can rate the app. It first records the
 * jump time in SPUtils, and logs instead of failing when no store app handles the link.
 */
package com.leon.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Date;

/**
 * 跳到应用商店的本应用详情页去好评，并记下跳转时间（评论时间的判断在SPUtils）
 */
public class MarketCommentUtils {
    private static MarketCommentUtils utils;

    public static MarketCommentUtils getInstance() {
        if (utils == null) {
            synchronized (MarketCommentUtils.class) {
                utils = new MarketCommentUtils();
            }
        }
        return utils;
    }

    public void marketComment(Context context) {
        // The start time is saved before launching, so it is recorded even when no store app
        // handles the intent.
        SPUtils.getInstance(context).setMarketCommentTimeStart(new Date().getTime());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-activity context, such as the application, start the store activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("market_comment", "no market " + e);
        }
    }
}
