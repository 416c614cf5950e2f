package com.leon.base.base;

import android.app.Activity;
import android.app.Application;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.leon.base.ad.GromoreUtils;
import com.leon.base.utils.SPUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: keeps the open screens so they can be closed together, and starts the
 * libraries once the user has agreed.
 */
public class BaseApp extends Application {

    /**
     * Set in onCreate and null before the Application is created.
     */
    public static BaseApp app;

    /**
     * Each entry stays until removeActivity or finishAllActivities. addActivity ignores an
     * activity that is already listed.
     */
    private final List<Activity> activityList = new ArrayList<>();
    private Activity appLooperAdActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Before agreement UserAgreeDialog starts xUtils; afterwards every start does it here.
        if (SPUtils.getInstance(this).getUserAgree()) {
            initXUtils();
        }
    }

    public void initXUtils() {
        x.Ext.init(this);
    }

    public void initOAID() {
        DeviceIdentifier.register(this);
    }

    public void initGromore(Application application, String appId) {
        GromoreUtils.getInstance().initGromore(application, appId);
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void finishAllActivities() {
        // Iterates over a copy, so a removeActivity during the loop cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // The list is cleared right away. A later removeActivity for these activities finds
        // nothing to remove.
        activityList.clear();
    }

    public void addAppLooperAdActivity(Activity activity) {
        // Only one ad activity is tracked. A second call replaces the first without finishing it.
        appLooperAdActivity = activity;
    }

    public void removeAppLooperAdActivity() {
        appLooperAdActivity = null;
    }

    /**
     * 关闭广告页面
     */
    public void finishAdActivity() {
        if (appLooperAdActivity != null) {
            appLooperAdActivity.finish();
            // Cleared after finishing, so a repeated call does nothing.
            appLooperAdActivity = null;
        }
    }

    /**
     * While set (a screen that sends the user to the system picker), returning to the app shows no
     * background splash ad: it is the permission-to-back flag GromoreUtils reads.
     */
    public void setUnShowBackAd(boolean unShowBackAd) {
        SPUtils.getInstance(this).setPermissionToBack(unShowBackAd);
    }
}
