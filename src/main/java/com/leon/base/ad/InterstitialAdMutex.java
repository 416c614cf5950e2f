/*
 * Lets one named owner at a time hold the interstitial slot. tryAcquire succeeds only while no
 * owner is held, release clears the slot only for the same owner, and both methods synchronize on
 * the class.
 */
package com.leon.base.ad;

import android.util.Log;

public final class InterstitialAdMutex {
    private static final String TAG = "interstitial_mutex";

    /**
     * Null means the slot is free. Owners are compared with equals, so callers using the same
     * string share one hold.
     */
    private static String activeOwner;

    private InterstitialAdMutex() {}

    public static synchronized boolean tryAcquire(String owner) {
        if (activeOwner != null) {
            Log.d(TAG, "busy, reject owner=" + owner + ", activeOwner=" + activeOwner);
            return false;
        }
        activeOwner = owner;
        Log.d(TAG, "acquire owner=" + owner);
        return true;
    }

    public static synchronized void release(String owner) {
        if (activeOwner == null) {
            return;
        }
        // A release by a different owner is logged and ignored.
        if (!activeOwner.equals(owner)) {
            Log.d(TAG, "ignore release owner=" + owner + ", activeOwner=" + activeOwner);
            return;
        }
        Log.d(TAG, "release owner=" + owner);
        activeOwner = null;
    }
}
