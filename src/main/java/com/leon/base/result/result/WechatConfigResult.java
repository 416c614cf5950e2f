/*
 * Response wrapper extending BaseResult whose data field carries the WechatConfig payload, read
 * and written through plain accessors.
 */
package com.leon.base.result.result;

import com.leon.base.model.WechatConfig;
import com.leon.base.result.BaseResult;

/**
 * 微信配置的返回
 */
public class WechatConfigResult extends BaseResult {
    private WechatConfig data;

    public WechatConfig getData() {
        return data;
    }

    public void setData(WechatConfig data) {
        this.data = data;
    }
}
