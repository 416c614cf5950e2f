/*
 * Status code and message that every response type extends; HttpUtils treats code 0 as success and
 * anything else as failure.
 */
package com.leon.base.result;

/**
 * 接口返回的基类
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
