/*
 * Splash screen base that runs a startup chain of network calls and ads. Each step is a handler
 * for an EventBus event, numbered 1 to 10 in the log messages, and each starts the next request or
 * ad. A subclass calls splashInit to begin with HttpUtils.appInterface. The handlers then go
 * through saveAppInfo, ShieldUtils and AppUtils setup, the config requests, initGromore, the
 * splash ad and the second splash ad, ending in the goHome hook. Per-step boolean flags make most
 * steps act only on the first event. SPUtils records whether the splash page is finished, set to
 * false on create and true on destroy.
 */
package com.leon.base.base;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.leon.base.R;
import com.leon.base.ad.AdKaiPingSecondUtils;
import com.leon.base.ad.AdKaiPingUtils;
import com.leon.base.event.GromoreInitEvent;
import com.leon.base.event.SaveUserInfoEvent;
import com.leon.base.event.SplashAdCloseEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.SplashVpnEvent;
import com.leon.base.listener.OnAdKaiPingSecondListener;
import com.leon.base.shield.ShieldUtils;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseSplashActivity extends BaseActivity {

    private final String TAG = "splash_aty";

    /**
     * One flag per step. Once a flag is true, repeated events for that step are ignored until
     * clearSplashInit resets it.
     */
    private boolean isSaveUserInfo, isVpn, isAdConfig, isGromore, isAdClose;
    /**
     * clearSplashInit does not reset this flag. After the first appInterface callback, every later
     * one skips saveAppInfo and posts SaveUserInfoEvent directly.
     */
    private boolean isAppInterface;

    private Application app;
    private FrameLayout ad_layout;
    private String appName;
    private boolean isShield;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 标记开屏页未结束
        SPUtils.getInstance(this).setSplashFinish(false);
    }

    /**
     * Call this before running splashInit again so each step can act once more. isAppInterface
     * keeps its value.
     */
    protected void clearSplashInit(){
        // 重置开屏流程状态
        isSaveUserInfo = false;
        isVpn = false;
        isAdConfig = false;
        isGromore = false;
        isAdClose = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 标记开屏页已结束
        SPUtils.getInstance(this).setSplashFinish(true);
    }

    /**
     * Stores the arguments for later steps. ad_layout hosts both splash ads, and isShield makes
     * gromoreInitEvent go straight to goHome.
     */
    protected void splashInit(Application app, FrameLayout ad_layout, String appName, boolean isShield){
        this.app = app;
        this.ad_layout = ad_layout;
        this.appName = appName;
        this.isShield = isShield;
        BaseApp.app.initOAID();
        // 1.appInterface接口
        Log.e(TAG, "1 appInterface");
        HttpUtils.getInstance().appInterface(this);
    }


    /**
     * 1.appInterface接口回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAppInterfaceEvent(SplashAppInterfaceEvent event) {

        // 本地没有oaid时再获取一次
        if (TextUtils.isEmpty(SPUtils.getInstance(this).getOaid())) {
            // Fetched only when SPUtils still has no OAID, and stored whatever the call returns.
            String oaid = DeviceIdentifier.getOAID(this);
            SPUtils.getInstance(this).setOaid(oaid);
            Log.d(TAG, "appInterface 回调，本地获取的oaid " + SPUtils.getInstance(this).getOaid());
        }

        // 防止可能会执行二次，所以需要判断
        if (!isAppInterface) {
            isAppInterface = true;
            Log.e(TAG, "2-1 saveAppInfo");
            HttpUtils.getInstance().saveAppInfo(this);
        } else {
            Log.e(TAG, "2-2 saveAppInfo 不作二次请求，直接跳到下一步");
            // The repeat path posts SaveUserInfoEvent itself, so the chain still reaches step 3
            // without a second saveAppInfo request. saveUserInfoEvent's own flag then decides
            // whether step 3 runs.
            EventBus.getDefault().post(new SaveUserInfoEvent());
        }
    }

    /**
     * 2 保存用户信息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveUserInfoEvent(SaveUserInfoEvent event) {
        if (!isSaveUserInfo) {
            // 3.appShield屏蔽接口
            ShieldUtils.getInstance().detectShield(this);
            isSaveUserInfo = true;
            Log.e(TAG, "3 appShield、shuangDianVpn 及 getFeatureList");
            AppUtils.getInstance().init(BaseApp.app);
        }
    }

    /**
     * 4 appVpn接口回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashVpnEvent(SplashVpnEvent event) {
        if (!isVpn) {
            isVpn = true;
            Log.e(TAG, "4 adConfig 及 sceneConfig");
            // 广告配置
            HttpUtils.getInstance().adConfig(this);
            // 场景配置
            HttpUtils.getInstance().sceneConfig(this);
            // 好评接口
            HttpUtils.getInstance().scenePraise(this);
            // 获取过期状态接口
            HttpUtils.getInstance().expireStatus(this);
        }
    }

    /**
     * 5 adConfig广告配置接口回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdConfigEvent(SplashAdConfigEvent event) {
        if (!isAdConfig) {
            isAdConfig = true;
            Log.e(TAG, "5 initGromore " + SPUtils.getInstance(this).getAdSDKInit());
            // 调用gromore初始化方法
            if (SPUtils.getInstance(this).getAdSDKInit()) {
                BaseApp.app.initGromore(BaseApp.app, getResources().getString(R.string.app_name));
            } else {
                Log.e(TAG, "10 进入首页");
                goHome();
            }
        }
    }

    /**
     * 6 gromore初始化完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gromoreInitEvent(GromoreInitEvent event) {
        // isShield is checked before the isGromore flag, so every GromoreInitEvent calls goHome
        // while shielding is on.
        if (isShield) {
            // 屏蔽时直接进入首页
            goHome();
            return;
        }
        if (!isGromore) {
            isGromore = true;
            Log.e(TAG, "6 开屏 " + SPUtils.getInstance(this).getSplashAdShow());
            // 显示开屏广告
            if (SPUtils.getInstance(this).getSplashAdShow()) {
                AdKaiPingUtils.getInstance().showAd(this, SPUtils.getInstance(this).getSplashAdId(), SPUtils.getInstance(this).getSplashAdSpaceType(), ad_layout);
            } else {
                Log.e(TAG, "7 二次开屏 " + SPUtils.getInstance(this).getSplashSecondAdShow());
                // 二次开屏
                if (SPUtils.getInstance(this).getSplashSecondAdShow()) {
                    AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                        @Override
                        public void onAdClose() {
                            pageJump();
                        }
                    }).showAd(this, SPUtils.getInstance(this).getSplashSecondAdId(), SPUtils.getInstance(this).getSplashSecondAdSpaceType(), ad_layout);
                } else {
                    Log.e(TAG, "10 进入首页");
                    goHome();
                }
            }
        }
    }

    /**
     * 8 开屏广告关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAdCloseEvent(SplashAdCloseEvent event) {
        if (!isAdClose) {
            isAdClose = true;
            // The container is cleared before it is reused for the second splash ad.
            ad_layout.removeAllViews();
            Log.e(TAG, "8 二次开屏 " + SPUtils.getInstance(this).getSplashSecondAdShow());
            // 二次开屏
            if (SPUtils.getInstance(this).getSplashSecondAdShow()) {
                AdKaiPingSecondUtils.getInstance(new OnAdKaiPingSecondListener() {
                    @Override
                    public void onAdClose() {
                        goHome();
                    }
                }).showAd(this, SPUtils.getInstance(this).getSplashSecondAdId(), SPUtils.getInstance(this).getSplashSecondAdSpaceType(), ad_layout);
            } else {
                Log.e(TAG, "10 进入首页");
                goHome();
            }
        }
    }

    /**
     * 9 引导页
     */
    private void pageJump() {
        // Reached only when the second splash ad runs without the first one. It logs step 9 and
        // calls goHome.
        Log.e(TAG, "9 引导页");
        goHome();
    }

    /**
     * Subclass hook that opens the home page. It is called at the end of each branch of the chain
     * and, while isShield is set, on every GromoreInitEvent.
     */
    protected void goHome(){

    }
}
