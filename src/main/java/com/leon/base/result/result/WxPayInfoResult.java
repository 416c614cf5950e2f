/*
 * Response wrapper extending BaseResult whose data field carries the WxPayInfo payload via getter
 * and setter.
 */
package com.leon.base.result.result;

import com.leon.base.model.WxPayInfo;
import com.leon.base.result.BaseResult;

/**
 * 微信支付信息的返回
 */
public class WxPayInfoResult extends BaseResult {
    private WxPayInfo data;

    public WxPayInfo getData() {
        return data;
    }

    public void setData(WxPayInfo data) {
        this.data = data;
    }
}
