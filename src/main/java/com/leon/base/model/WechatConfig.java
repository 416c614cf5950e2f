/*
 * WeChat app id and secret pair, both strings, exposed only through getters.
 */
package com.leon.base.model;

/**
 * 微信配置
 */
public class WechatConfig {
    private String appId;
    private String secret;

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }
}
