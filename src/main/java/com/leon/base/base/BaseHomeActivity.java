/*
 * Home screen base built on BaseActivity that drives the ads around the main page. onCreate
 * initialises AdSparkUtils, shows the home flash ad through AdChaPingUtils when SPUtils enables
 * it, and starts AdAppLooperUtils. Each onResume calls AppUtils.shuangDianVpn. A
 * MediationForegroundCloseEvent shows another AdChaPingUtils ad using the background flash ad
 * settings. The back key never finishes the activity. It either shows the exit ad in the container
 * given to setAdLayout and returns to the launcher once that ad closes, or goes to the launcher at
 * once.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.leon.base.ad.AdAppLooperUtils;
import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.ad.AdKaiPingExitAppUtils;
import com.leon.base.ad.AdSparkUtils;
import com.leon.base.event.MediationForegroundCloseEvent;
import com.leon.base.listener.OnAdKaiPingExitAppListener;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseHomeActivity extends BaseActivity {

    private final String TAG = "home_aty";
    private FrameLayout ad_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because it sets the theme, builds the layout and registers
        // this activity on EventBus before any ad work starts.
        super.onCreate(savedInstanceState);

        AdSparkUtils.getInstance().initAdSpark(this);

        // 首页插屏广告
        if (SPUtils.getInstance(this).getHomeFlashAdShow()) {
            Log.e(TAG, "################### 1.Home 插屏广告 ###################");
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getHomeFlashAdId(), SPUtils.getInstance(this).getHomeFlashAdSpaceType());
        }

        AdAppLooperUtils.getInstance(this).appLooperAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.getInstance().shuangDianVpn(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 后台开屏广告关闭后弹出插屏广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediationForegroundCloseEvent(MediationForegroundCloseEvent event) {
        Log.e(TAG, "################### 2.Home 后台开屏广告关闭后弹出插屏广告 ###################");
        AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getBackgroundFlashAdId(), SPUtils.getInstance(this).getBackgroundFlashAdSpaceType());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitAppAd();
            return true;
        }
        return false;
    }

    /**
     * Subclasses pass the container for the exit ad here. While it is null, the back key goes
     * straight to the launcher.
     */
    protected void setAdLayout(FrameLayout ad_layout) {
        this.ad_layout = ad_layout;
    }

    /**
     * 返回键时展示退出app开屏广告，未开启或没有广告容器时直接回到手机桌面
     */
    private void exitAppAd() {
        if (SPUtils.getInstance(this).getExitAppAdShow() && ad_layout != null) {
            Log.e(TAG, "################### 3.Home 退出app开屏广告 ###################");
            // The listener's onAdClose calls backToDesktop, so the launcher opens only after the
            // exit ad closes.
            AdKaiPingExitAppUtils.getInstance(new OnAdKaiPingExitAppListener() {
                @Override
                public void onAdClose() {
                    backToDesktop();
                }
            }).showAd(BaseHomeActivity.this, SPUtils.getInstance(this).getExitAppAdId(), SPUtils.getInstance(this).getExitAppAdSpaceType(), ad_layout);
        } else {
            backToDesktop();
        }
    }

    /**
     * 返回到手机桌面
     */
    private void backToDesktop() {
        // Clearing the container removes the exit ad's views so they are not still showing when
        // the user comes back.
        if (ad_layout != null) {
            ad_layout.removeAllViews();
        }
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // The home intent brings the launcher to the front. This activity is not finished and
        // stays in its task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

}
