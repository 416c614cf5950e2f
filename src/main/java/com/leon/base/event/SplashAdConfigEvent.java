package com.leon.base.event;

/**
 * 广告配置返回的事件
 */
public class SplashAdConfigEvent {
}
