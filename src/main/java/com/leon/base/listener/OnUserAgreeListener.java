/*
 * Callback pair reporting whether the user accepted or refused the agreement.
 */
package com.leon.base.listener;

/**
 * 用户协议的点击监听
 */
public interface OnUserAgreeListener {
    void onAgree();

    void onRefuse();
}
