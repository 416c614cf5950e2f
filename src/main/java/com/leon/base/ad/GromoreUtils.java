/*
 * Initializes the ad SDK and, in the main process only, watches switches between foreground and
 * background to decide whether to open MediationForegroundActivity when the app returns. Going to
 * the background stops ShieldUtils detection, turns the looper-ad flag off and records the time.
 * Coming back restarts detection, turns the flag on and checks a set of SPUtils flags together
 * with the time spent away. The isBackground and appBackTime fields carry state from one callback
 * to the next, so the activity can open only after a background switch has been seen.
 */
package com.leon.base.ad;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.leon.base.activity.MediationForegroundActivity;
import com.leon.base.event.MediationForegroundAdUnShowEvent;
import com.leon.base.shield.ShieldUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class GromoreUtils {

    private static GromoreUtils utils;

    /**
     * 单例
     *
     * @return Utils
     */
    public static GromoreUtils getInstance() {
        // Creates the instance only when none is stored yet.
        if (null == utils) {
            synchronized (GromoreUtils.class) {
                utils = new GromoreUtils();
            }
        }
        return utils;
    }

    /**
     * 初始化头条SDK并注册前后台监听
     *
     * @param application Application
     * @param appId       appId
     */
    public void initGromore(Application application, String appId) {
        TTAdManagerHolder.init(application, appId);
        initAppStatusListener(application);
    }

    private long appBackTime;// 应用从前台切换到后台的时间
    /**
     * Starts false, so the first foreground callback cannot open the activity until a background
     * switch has set it.
     */
    private boolean isBackground;// 是否是后台

    /**
     * app前后台状态监听（gromore后台开屏）
     */
    public void initAppStatusListener(Application app) {
        // 获取当前进程名
        int myPid = android.os.Process.myPid();
        String processName = Utils.getInstance().getProcessName(app, myPid);
        // In any other process the method returns without registering, so no foreground activity
        // is opened from there.
        if (!TextUtils.equals(processName, app.getPackageName())) {//判断进程名，保证只有主进程运行
            return;
        }
        ForegroundCallbacks.init(app).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                ShieldUtils.getInstance().startDetection(app);

                ShieldUtils.getInstance().screenShotDetect(app);

                SPUtils.getInstance(app).setShowAppLooperAd(true);
                // Compares the milliseconds spent away with the stored interval in seconds. With
                // an interval of 30, returning after 45000 ms gives 45000 > 30000, which is true;
                // returning after 20000 ms gives false.
                boolean isTime = (new Date().getTime() - appBackTime) > SPUtils.getInstance(app).getBackgroundAdTime() * 1000;
                Log.d("foreground_ad", "后台开屏广告间隔时间 " + SPUtils.getInstance(app).getBackgroundAdTime());
                Log.e("foreground_ad", "!SPUtils.getInstance(app).getPayBackground() " + !SPUtils.getInstance(app).getPayBackground());
                Log.e("foreground_ad", "SPUtils.getInstance(app).getSplashFinish() " + SPUtils.getInstance(app).getSplashFinish());
                Log.e("foreground_ad", "!SPUtils.getInstance(app).getPermissionToBack() " + !SPUtils.getInstance(app).getPermissionToBack());
                Log.e("foreground_ad", "SPUtils.getInstance(app).getBackgroundAdShow() " + SPUtils.getInstance(app).getBackgroundAdShow());
                Log.e("foreground_ad", "isBackground " + isBackground);
                Log.e("foreground_ad", "isTime " + isTime);
                // All nine conditions must hold. Any one of the pay, market-comment or permission
                // flags being set, or the splash flag being unset, suppresses the activity.
                boolean isShowAd =
                        !SPUtils.getInstance(app).getPayBackground() &&
                                !SPUtils.getInstance(app).getMarketCommented() &&
                                !SPUtils.getInstance(app).getMarketCommentShowing() &&
                                !SPUtils.getInstance(app).getMarketCommentFloatJumping() &&
                                SPUtils.getInstance(app).getSplashFinish() &&
                                !SPUtils.getInstance(app).getPermissionToBack() &&
                                SPUtils.getInstance(app).getBackgroundAdShow() &&
                                isBackground &&
                                isTime;

                Log.d("foreground_ad", "isShowAd " + isShowAd);
                if (isShowAd) {
                    Log.d("foreground_ad", "app退至后台展示广告");
                    // The Activity start is posted to the main thread's looper, so it runs after
                    // this callback returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("foreground_ad", "打开后台开屏界面");
                            Intent intent = new Intent(app, MediationForegroundActivity.class);
                            // Starting an Activity from the Application context rather than from
                            // an Activity requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    });

                    // Cleared so that another foreground callback cannot open the activity again
                    // until the next background switch.
                    isBackground = false;
                } else {
                    if (isBackground) {
                        // When the app had been in the background but a condition failed,
                        // subscribers are told the activity will not open. isBackground stays true
                        // afterwards.
                        EventBus.getDefault().post(new MediationForegroundAdUnShowEvent());
                        isBackground = true;
                    }
                }
            }

            @Override
            public void onBecameBackground() {
                ShieldUtils.getInstance().stopScreenShotDetect();

                ShieldUtils.getInstance().stopDetection();

                SPUtils.getInstance(app).setShowAppLooperAd(false);

                isBackground = true;
                // Wall-clock time in milliseconds, later subtracted in the isTime check.
                appBackTime = new Date().getTime();
            }
        });
    }
}
