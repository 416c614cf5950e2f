/*
 * Shared helper that starts server calls through HttpUtils and keeps flags in SPUtils preferences.
 * init runs the post-consent startup sequence, which includes appShield, reporting installed and
 * uninstalled products, and shuangDianVpn, sending one-time reports gated by preference flags or
 * posting SplashVpnEvent on EventBus when nothing is sent. The agreement, feedback and ad-config
 * methods each forward to one HttpUtils call, the agreement ones picking a Const type code.
 * permissionToBack clears a preference flag on a pool thread after five seconds.
 */
package com.leon.base.utils;

import android.content.Context;
import android.util.Log;

import com.leon.base.event.SplashVpnEvent;
import com.leon.base.listener.OnAssignProductListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {
    /**
     * Single instance, created by the first getInstance call and returned on every later call.
     */
    private static AppUtils utils;

    public static AppUtils getInstance() {
        if (utils == null) {
            synchronized (AppUtils.class) {
                utils = new AppUtils();
            }
        }
        return utils;
    }

    /**
     * 用户同意后的初始化：拉取配置并上报数据
     *
     * @param context 上下文
     */
    public void init(Context context) {
        HttpUtils.getInstance().wechatConfig(context);
        // Stores consent in preferences as part of init, so the saved flag shows the post-consent
        // setup has been started.
        SPUtils.getInstance(context).setUserAgree(true);
        HttpUtils.getInstance().getFeatureList(context);
        HttpUtils.getInstance().apkUrl(context);
        appShield(context);
        shuangDianVpn(context);
        HttpUtils.getInstance().appInfo(context);
    }

    /**
     * 处理双点接口以及查询是否是VPN
     *
     * @param context 上下文
     */
    public void shuangDianVpn(Context context) {
        // Stays false unless at least one report is sent; it decides below whether the splash flow
        // is released.
        boolean isSuccess = false;
        // 双点
        if (SPUtils.getInstance(context).getShuangDianHttp() && !SPUtils.getInstance(context).getShuangDianHttpUp()) {
            // Double-click report goes out only when enabled and not yet uploaded; the up flag is
            // saved right after, so later calls skip it. E.g. enabled=true, up=false sends once
            // and leaves up=true.
            HttpUtils.getInstance().vpn(context, false, true);
            isSuccess = true;
            SPUtils.getInstance(context).setShuangDianHttpUp(true);
        }
        // VPN report uses the same enabled and not-uploaded check, but this method does not set
        // the VPN up flag.
        if (SPUtils.getInstance(context).getVpnHttp() && !SPUtils.getInstance(context).getVpnHttpUp()) {
            HttpUtils.getInstance().vpn(context, true, false);
            isSuccess = true;
        }
        // If neither report went out, SplashVpnEvent is posted so subscribers waiting on it can go
        // on; when a report is sent, no event is posted from here.
        if(!isSuccess){
            // 双点和VPN接口都不需要请求时直接放行
            EventBus.getDefault().post(new SplashVpnEvent());
        }
    }

    /**
     * 意见反馈
     *
     * @param context      上下文
     * @param userFeedType 意见类型
     * @param content      意见内容
     * @param userContact  联系方式
     * @param picList      图片地址
     */
    public void feedback(Context context, String userFeedType, String content,
                         String userContact, String picList) {
        HttpUtils.getInstance().feedback(context, userFeedType, content, userContact, picList);
    }

    /**
     * 广告配置
     *
     * @param context 上下文
     */
    public void adConfig(Context context) {
        HttpUtils.getInstance().adConfig(context);
    }

    /**
     * 用户协议
     *
     * @param context 上下文
     */
    public void yongHuXieYi(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.USER_PROXY);
    }

    /**
     * 隐私政策
     *
     * @param context 上下文
     */
    public void yinSiZhengCe(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.PRIVATE_PROXY);
    }

    /**
     * 会员服务协议
     *
     * @param context 上下文
     */
    public void huiYuanFuWuXieYi(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.VIP_PROXY);
    }

    /**
     * 共享清单URL
     *
     * @param context 上下文
     */
    public void gongXiangQingDan(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.GONG_XIANG);
    }

    /**
     * SDK列表URL
     *
     * @param context 上下文
     */
    public void sdkList(Context context) {
        HttpUtils.getInstance().proxyConfig(context, Const.SDK_LIST);
    }

    /**
     * 5秒后将切到后台请求权限的标记置为false
     *
     * @param context 上下文
     */
    public void permissionToBack(Context context) {
        // 单独开个线程处理
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the shared executor so the five-second sleep does not block the caller;
                // if the sleep throws, the exception is printed and the flag keeps its value.
                try {
                    // 等待5秒
                    Thread.sleep(5000);
                    SPUtils.getInstance(context).setPermissionToBack(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取已安装与未安装的产品列表并上报
     *
     * @param context 上下文
     */
    public void appShield(Context context) {
        // The product lists arrive in the listener, so the report is sent from there rather than
        // when this method returns.
        AssignProductUtils.getInstance(context).assignProduct(context, new OnAssignProductListener() {
            @Override
            public void onAssignProduct(List<String> installList, List<String> unInstallList) {
                // Logs the list sizes, counting a null list as 0; e.g. three installed and a null
                // uninstalled list logs 3 and 0.
                Log.e("app_shield", "AppUtils installList " + (installList == null ? 0 : installList.size()) + " , unInstallList " + (unInstallList == null ? 0 : unInstallList.size()));
                // 上报安装情况
                HttpUtils.getInstance().appShield(context, installList, unInstallList);
            }
        });
    }
}
