/*
 * Response wrapper extending BaseResult; data holds the VipInfo payload through plain accessors.
 */
package com.leon.base.result.result;

import com.leon.base.model.VipInfo;
import com.leon.base.result.BaseResult;

/**
 * 会员信息的返回
 */
public class VipInfoResult extends BaseResult {
    private VipInfo data;

    public VipInfo getData() {
        return data;
    }

    public void setData(VipInfo data) {
        this.data = data;
    }
}
