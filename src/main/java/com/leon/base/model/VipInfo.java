/*
 * Membership flag plus the membership end time, kept as a string and exposed read-only.
 */
package com.leon.base.model;

/**
 * 会员到期信息
 */
public class VipInfo {
    private boolean vip;
    private String endTime;

    public boolean isVip() {
        return vip;
    }

    public String getEndTime() {
        return endTime;
    }
}
