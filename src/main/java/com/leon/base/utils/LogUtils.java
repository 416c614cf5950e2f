/*
 * Singleton that passes debug messages straight to Log.d under the caller's tag.
 */
package com.leon.base.utils;

import android.util.Log;

public class LogUtils {

    private static LogUtils utils;

    public static LogUtils getInstance() {
        if (null == utils) {
            synchronized (LogUtils.class) {
                utils = new LogUtils();
            }
        }
        return utils;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
