/*
 * Event that carries the URL of a bookmark the user tapped.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 书签点击事件
 */
public class MarkClickEvent {

    private final String url;

    public MarkClickEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
