package com.leon.base.event;

/**
 * 信息流广告关闭的事件
 */
public class XinXiLiuAdCloseEvent {
}
