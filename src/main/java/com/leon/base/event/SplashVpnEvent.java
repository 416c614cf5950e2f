package com.leon.base.event;

/**
 * VPN接口返回的事件
 */
public class SplashVpnEvent {
}
