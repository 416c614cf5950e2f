/*
 * Keeps a process-wide flag that decides when the app closes all its ads, and asks the backend
 * again when needed. startDetection and stopDetection toggle isDetecting. That flag gates the
 * re-queries fired by a MediaStore image observer, which screenShotDetect registers once and
 * stopScreenShotDetect removes. detectShield hands each query to AppUtils. The answer comes back
 * through the handler in HttpUtils.appShield as onShieldResult, which posts ShieldCloseAdEvent on
 * the first true answer only.
 */
package com.leon.base.shield;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.leon.base.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 屏蔽检测：按后台的屏蔽名单上报已安装应用，后台答复屏蔽时关闭全部广告（只通知一次）
 */
public class ShieldUtils {
    private static ShieldUtils utils;
    /**
     * Latches to true on the first true answer and nothing resets it, so later answers in the same
     * process post no further event.
     */
    private boolean isShield;
    private boolean isDetecting;
    private ContentObserver screenShotObserver;
    private Context context;

    public static ShieldUtils getInstance() {
        if (utils == null) {
            synchronized (ShieldUtils.class) {
                utils = new ShieldUtils();
            }
        }
        return utils;
    }

    /**
     * 向后台查询是否屏蔽
     */
    public void detectShield(Context context) {
        AppUtils.getInstance().appShield(context.getApplicationContext());
    }

    /**
     * 回到前台时开始检测
     */
    public void startDetection(Context context) {
        isDetecting = true;
        detectShield(context);
    }

    /**
     * 退到后台时停止检测
     */
    public void stopDetection() {
        isDetecting = false;
    }

    /**
     * 前台截屏时重新向后台查询
     */
    public void screenShotDetect(Context context) {
        // Only one observer is kept; repeated calls do nothing until stopScreenShotDetect clears
        // it.
        if (screenShotObserver != null) {
            return;
        }
        Context app = context.getApplicationContext();
        screenShotObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                // Any change under external images, such as a new screenshot, triggers a query,
                // but only between startDetection and stopDetection; the observer's callbacks run
                // on the main looper.
                if (isDetecting) {
                    detectShield(app);
                }
            }
        };
        app.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenShotObserver);
        // Kept so that stopScreenShotDetect unregisters from the same application resolver the
        // observer was registered on.
        this.context = app;
    }

    public void stopScreenShotDetect() {
        if (screenShotObserver != null) {
            context.getContentResolver().unregisterContentObserver(screenShotObserver);
            screenShotObserver = null;
        }
    }

    /**
     * 后台的屏蔽答复
     */
    public void onShieldResult(boolean shield) {
        if (shield && !isShield) {
            isShield = true;
            EventBus.getDefault().post(new ShieldCloseAdEvent());
        }
    }
}
