/*
 * Network result: onSuccess receives the response text, onError receives the failure.
 */
package com.leon.base.listener;

/**
 * 网络请求回调
 */
public interface OnHttpListener {
    void onSuccess(String result);

    void onError(Throwable throwable);
}
