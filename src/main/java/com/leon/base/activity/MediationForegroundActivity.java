/*
 * Full-screen activity that shows a splash ad in its ad_layout container, using the background ad
 * id and space type stored in SPUtils. When the ad ends, the close callback finishes the activity.
 * If the stored background flash flag is on, it also posts MediationForegroundCloseEvent so
 * another screen can react.
 */
package com.leon.base.activity;

import android.widget.FrameLayout;

import com.leon.base.R;
import com.leon.base.ad.AdKaiPingUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.MediationForegroundCloseEvent;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台开屏界面：app从后台回到前台时展示开屏广告，关闭后结束
 */
public class MediationForegroundActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.mediation_activity_foreground;
    }

    @Override
    protected void initViews() {
        FrameLayout ad_layout = findViewById(R.id.ad_layout);
        AdKaiPingUtils.showSplashAd(this, SPUtils.getInstance(this).getBackgroundAd(), SPUtils.getInstance(this).getBackgroundAdSpaceType(), ad_layout, new Runnable() {
            @Override
            public void run() {
                // This callback runs on close, load failure and render failure alike, so the
                // activity never stays open without an ad.
                finish();
                // 后台插屏开关打开时，首页在关闭后弹出插屏
                if (SPUtils.getInstance(MediationForegroundActivity.this).getBackgroundFlashShow()) {
                    EventBus.getDefault().post(new MediationForegroundCloseEvent());
                }
            }
        });
    }

    @Override
    protected void shieldCloseAd() {
        finish();
    }
}
