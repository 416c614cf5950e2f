package com.leon.base.model;

/**
 * 微信支付信息（应用里没有用到它的字段）
 */
public class WxPayInfo {
}
