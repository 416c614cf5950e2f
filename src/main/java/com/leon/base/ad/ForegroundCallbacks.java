/*
 * Tracks whether the app is in front by listening to every activity's resume and pause through the
 * Application's lifecycle callbacks. A resume that follows a background state notifies the
 * listeners with onBecameForeground at once. A pause schedules a delayed check that reports
 * onBecameBackground only if no resume arrives within CHECK_DELAY. Create it with init, which
 * registers it, then add listeners.
 */
package com.leon.base.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * app前后台监听：一个activity恢复即为前台，最后一个activity暂停后片刻仍无activity恢复即为后台
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    /** 暂停到判定后台的间隔，期间另一个activity恢复则不算退到后台 */
    private static final long CHECK_DELAY = 500;

    /**
     * The handler uses the main looper, so the delayed check runs on the same thread as the
     * lifecycle callbacks that change the flags.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * foreground is the last reported state; paused is true from a pause until the next resume.
     */
    private boolean foreground, paused;
    /**
     * The latest pending background check, kept so that a resume or a later pause can cancel it.
     */
    private Runnable check;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Application application) {
        ForegroundCallbacks callbacks = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(callbacks);
        return callbacks;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // Only a change of state fires: switching between two activities pauses one and resumes
        // the other within 500 ms, so foreground stays true and no listener is called.
        if (wasBackground) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again when the check runs: paused false means a resume
                // came in, and foreground false means background was already reported.
                if (foreground && paused) {
                    foreground = false;
                    for (Listener listener : listeners) {
                        listener.onBecameBackground();
                    }
                }
            }
        };
        handler.postDelayed(check, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
