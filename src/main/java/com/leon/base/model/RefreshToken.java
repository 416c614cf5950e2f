package com.leon.base.model;

/**
 * 刷新token（应用里没有用到它的字段）
 */
public class RefreshToken {
}
