/*
 * One-method callback; implementers continue their own flow inside onAdClose.
 */
package com.leon.base.listener;

/**
 * 全局心跳插屏广告关闭的监听
 */
public interface OnAdChaPingAppLooperListener {
    void onAdClose();
}
