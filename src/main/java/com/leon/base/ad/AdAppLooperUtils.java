/*
 * Runs a once-per-second countdown on a background Timer and, when the countdown reaches zero,
 * posts to a Handler that opens AppLooperAdActivity if every SPUtils flag allows it. getInstance
 * must be called first: it stores the context, reads the interval in ticks from SPUtils and
 * creates the shared Handler on the calling thread's Looper, so that thread needs one. appLooperAd
 * then starts the countdown. The SPUtils ad-close flag links the timer and the handler: while it
 * is true the countdown restarts, and launching the activity clears it.
 */
package com.leon.base.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.leon.base.activity.AppLooperAdActivity;
import com.leon.base.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * app轮询公共类
 */
public class AdAppLooperUtils {
    private int count = 0;
    private boolean isTaskRuning;
    private Timer timer;
    private TimerTask task;
    private static MyHandler myHandler;
    private static AdAppLooperUtils utils;
    private static Context context;
    private static int looperTime;


    /**
     * Every call replaces the stored context and re-reads the interval, so a later call changes
     * the length of the next countdown restart; the instance and the handler are only created on
     * the first call.
     */
    public static AdAppLooperUtils getInstance(Context context) {
        AdAppLooperUtils.context = context;
        looperTime = SPUtils.getInstance(context).getAppLooperAdTime();
        if (utils == null) {
            synchronized (AdAppLooperUtils.class) {
                utils = new AdAppLooperUtils();
            }
        }
        if (null == myHandler) {
            // Handler() with no Looper argument binds to the current thread's Looper, so showAd
            // runs on that thread rather than on the Timer thread.
            myHandler = new MyHandler(utils);
        }
        return utils;
    }


    /**
     * 开启循环检测展示app_looper广告
     */
    public void appLooperAd() {
        /**
         * 进入app重置广告未展示状态
         */
        SPUtils.getInstance(context).setAppLooperAdClose(true);
        Log.e("app_looper_ad","appLooperAdShow "+SPUtils.getInstance(context).getAppLooperAdShow()+" , 间隔时间 "+SPUtils.getInstance(context).getAppLooperAdTime());
        if (!SPUtils.getInstance(context).getAppLooperAdShow()) return; //配置是否展示广告
        // Guards against scheduling the same TimerTask twice, which Timer rejects with
        // IllegalStateException.
        if (!isTaskRuning) {
            if (null == timer) {
                timer = new Timer();
            }

            if (null == task) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        //第一次进入app 重置时间
                        if (SPUtils.getInstance(context).getAppLooperAdClose() && count == 0) {
                            count = looperTime;
                        }
                        if (count > 0) {
                            count--;
                            count = Math.max(count, 0);
                        }
                        Log.e("app_looper_count", "count--> " + count);
                        if (count == 0) {
                            Message message = myHandler.obtainMessage(1);
                            message.sendToTarget();
                        }
                    }
                };
            }
            timer.schedule(task, 0, 1000);
            isTaskRuning = true;
        }
    }

    /**
     * 展示广告
     */
    private void showAd() {
        Log.e("app_looper_ad","isAdClose "+SPUtils.getInstance(context).getAppLooperAdClose()+" , showAppLooperAd "+SPUtils.getInstance(context).getShowAppLooperAd());
        // The activity only opens when the close flag is set, showing is configured, no
        // market-comment state is active and the show-looper-ad flag is on.
        if (SPUtils.getInstance(context).getAppLooperAdClose() && SPUtils.getInstance(context).getAppLooperAdShow() && SPUtils.getInstance(context).getAppLooperAdShow() && !SPUtils.getInstance(context).getMarketCommented() && !SPUtils.getInstance(context).getMarketCommentShowing() && !SPUtils.getInstance(context).getMarketCommentFloatJumping() && SPUtils.getInstance(context).getShowAppLooperAd()) {
            Log.e("app_looper_ad", "*** app looper ad ***");
            Intent intent = new Intent(context, AppLooperAdActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Clearing the flag stops both the countdown reload and further launches until
            // appLooperAd sets it true again.
            SPUtils.getInstance(context).setAppLooperAdClose(false);
        }
    }

    private static class MyHandler extends Handler {
        WeakReference<AdAppLooperUtils> weakReference;

        public MyHandler(AdAppLooperUtils looperUtils) {
            weakReference = new WeakReference<>(looperUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            AdAppLooperUtils looperUtils = weakReference.get();
            // Only what == 1 triggers an ad; other messages are ignored.
            switch (msg.what) {
                case 1:
                    looperUtils.showAd();
                    break;
                default:
                    break;
            }
        }
    }
}
