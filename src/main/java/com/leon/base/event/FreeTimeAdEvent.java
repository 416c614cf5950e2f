package com.leon.base.event;

/**
 * 免费时长广告的事件
 */
public class FreeTimeAdEvent {
}
