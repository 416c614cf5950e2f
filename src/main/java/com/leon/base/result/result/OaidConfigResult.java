/*
 * Response wrapper extending BaseResult whose data field carries the OaidConfig payload via getter
 * and setter.
 */
package com.leon.base.result.result;

import com.leon.base.model.OaidConfig;
import com.leon.base.result.BaseResult;

/**
 * OAID配置的返回
 */
public class OaidConfigResult extends BaseResult {
    private OaidConfig data;

    public OaidConfig getData() {
        return data;
    }

    public void setData(OaidConfig data) {
        this.data = data;
    }
}
