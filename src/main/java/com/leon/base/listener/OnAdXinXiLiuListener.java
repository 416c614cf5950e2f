/*
 * Callback whose single method runs when a feed ad is closed.
 */
package com.leon.base.listener;

/**
 * 信息流广告关闭的监听
 */
public interface OnAdXinXiLiuListener {
    void onAdXinXiLiuClose();
}
