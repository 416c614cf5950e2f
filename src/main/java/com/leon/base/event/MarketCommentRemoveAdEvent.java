package com.leon.base.event;

/**
 * 好评去除广告的事件
 */
public class MarketCommentRemoveAdEvent {
}
