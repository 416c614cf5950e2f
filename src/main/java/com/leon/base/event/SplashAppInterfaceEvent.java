package com.leon.base.event;

/**
 * appInterface接口返回的事件
 */
public class SplashAppInterfaceEvent {
}
