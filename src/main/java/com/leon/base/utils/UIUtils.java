package com.leon.base.utils;

import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    /**
     * Detaches a view (an ad view about to be placed elsewhere) from its current parent.
     */
    public static void removeFromParent(View view) {
        // A null view, or a parent that isn't a ViewGroup, is ignored, so repeated calls do
        // nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
