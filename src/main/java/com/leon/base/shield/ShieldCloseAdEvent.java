package com.leon.base.shield;

/**
 * 屏蔽后关闭广告的事件
 */
public class ShieldCloseAdEvent {
}
