package com.leon.base.event;

/**
 * 聚合广告在前台未展示的事件
 */
public class MediationForegroundAdUnShowEvent {
}
