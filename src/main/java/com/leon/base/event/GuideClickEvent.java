package com.leon.base.event;

/**
 * 引导页点击的事件
 */
public class GuideClickEvent {
}
