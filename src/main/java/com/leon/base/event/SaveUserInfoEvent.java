package com.leon.base.event;

/**
 * 保存用户信息返回的事件
 */
public class SaveUserInfoEvent {
}
