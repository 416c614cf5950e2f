package com.leon.base.event;

/**
 * gromore初始化完成的事件
 */
public class GromoreInitEvent {
}
