package com.seldelin.zwslq.event;

/**
 * @Description 模式事件
 */
public class DesktopModelEvent {

}
