/*
 * Read-only holder for one guide page: its sort order and image link.
 */
package com.leon.base.model;

/**
 * 引导页
 */
public class Guide {
    private int sort;
    private String bootPageLink;

    public int getSort() {
        return sort;
    }

    public String getBootPageLink() {
        return bootPageLink;
    }
}
