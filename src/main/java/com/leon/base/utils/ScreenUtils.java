/*
 * Reports screen size in pixels: the width comes from the resources' display metrics and the
 * height from the default display's real size. Only the height method is static.
 */
package com.leon.base.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    private static ScreenUtils utils;

    public static ScreenUtils getInstance() {
        if (null == utils) {
            synchronized (ScreenUtils.class) {
                utils = new ScreenUtils();
            }
        }
        return utils;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full height of the display, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize writes the physical display size into the point, and only its y value is
        // returned.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
