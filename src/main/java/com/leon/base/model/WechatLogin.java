package com.leon.base.model;

/**
 * 微信登录（应用里没有用到它的字段）
 */
public class WechatLogin {
}
