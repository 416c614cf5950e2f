package com.leon.base.event;

/**
 * 好评场景保存后的广告配置返回的事件
 */
public class MarketCommentAdConfigEvent {
}
