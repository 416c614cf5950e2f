/*
 * Response wrapper extending BaseResult; its data field holds the AppInterface payload through a
 * plain getter and setter.
 */
package com.leon.base.result.result;

import com.leon.base.model.AppInterface;
import com.leon.base.result.BaseResult;

/**
 * 获取应用接口配置的返回
 */
public class AppInterfaceResult extends BaseResult {
    private AppInterface data;

    public AppInterface getData() {
        return data;
    }

    public void setData(AppInterface data) {
        this.data = data;
    }
}
