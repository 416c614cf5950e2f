/*
 * Read-only data holder with getters only; its fields are filled from outside and never set by
 * code here. It carries the VPN switch, the blocked package names, appCode, the contact email,
 * beiAnHao and the apk url.
 */
package com.leon.base.model;

import java.util.List;

/**
 * 应用接口配置（appInterface、appInfo、apkUrl共用）
 */
public class AppInterface {
    // VPN接口开关
    private boolean vpnHttp;
    // 屏蔽应用包名
    private List<String> shieldApps;
    private String appCode;
    private String email;
    private String beiAnHao;
    private String apkUrl;

    public boolean isVpnHttp() {
        return vpnHttp;
    }

    public List<String> getShieldApps() {
        return shieldApps;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getEmail() {
        return email;
    }

    public String getBeiAnHao() {
        return beiAnHao;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
