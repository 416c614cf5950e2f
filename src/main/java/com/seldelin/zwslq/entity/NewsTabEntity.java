/*
 * A news category tab pairing a display name with a type string. It is Serializable, so it can
 * travel in an Intent or Bundle extra.
 */
package com.seldelin.zwslq.entity;

import java.io.Serializable;

/**
 * 新闻分类标签
 */
public class NewsTabEntity implements Serializable {
    private String name;
    private String type;

    public NewsTabEntity(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
