package com.leon.base.event;

/**
 * 插屏广告关闭的事件
 */
public class AdChaPingCloseEvent {
}
