/*
 * Response wrapper extending BaseResult; data holds the WechatLogin payload through a plain getter
 * and setter.
 */
package com.leon.base.result.result;

import com.leon.base.model.WechatLogin;
import com.leon.base.result.BaseResult;

/**
 * 微信登录的返回
 */
public class WechatLoginResult extends BaseResult {
    private WechatLogin data;

    public WechatLogin getData() {
        return data;
    }

    public void setData(WechatLogin data) {
        this.data = data;
    }
}
