/*
 * Called when a rewarded video closes; isWon says whether the reward was earned.
 */
package com.leon.base.listener;

/**
 * 激励视频奖励结果的监听
 */
public interface OnIncentiveAdListener {
    void onIncentiveAdClose(boolean isWon);
}
