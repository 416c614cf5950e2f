package com.leon.base.event;

/**
 * 后台开屏广告关闭的事件
 */
public class MediationForegroundCloseEvent {
}
