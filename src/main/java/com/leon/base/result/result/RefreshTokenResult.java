/*
 * Response wrapper extending BaseResult; data holds the RefreshToken payload, read and written
 * through plain accessors.
 */
package com.leon.base.result.result;

import com.leon.base.model.RefreshToken;
import com.leon.base.result.BaseResult;

/**
 * 刷新token的返回
 */
public class RefreshTokenResult extends BaseResult {
    private RefreshToken data;

    public RefreshToken getData() {
        return data;
    }

    public void setData(RefreshToken data) {
        this.data = data;
    }
}
