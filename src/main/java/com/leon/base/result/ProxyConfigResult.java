/*
 * Agreement response whose data is a single string; HttpUtils forwards it in a ProxyEvent when the
 * code is 0.
 */
package com.leon.base.result;

/**
 * 协议地址的返回
 */
public class ProxyConfigResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
