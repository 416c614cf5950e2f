package com.leon.base.model;

/**
 * OAID配置（应用里没有用到它的字段）
 */
public class OaidConfig {
}
