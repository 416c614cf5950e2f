/*
 * Response wrapper extending BaseResult whose data field carries the UploadData payload through
 * getter and setter.
 */
package com.leon.base.result.result;

import com.leon.base.model.UploadData;
import com.leon.base.result.BaseResult;

/**
 * 上传的返回
 */
public class UploadResult extends BaseResult {
    private UploadData data;

    public UploadData getData() {
        return data;
    }

    public void setData(UploadData data) {
        this.data = data;
    }
}
