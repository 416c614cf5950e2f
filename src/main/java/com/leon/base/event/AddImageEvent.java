package com.leon.base.event;

/**
 * 意见反馈点击添加图片的事件
 */
public class AddImageEvent {
}
