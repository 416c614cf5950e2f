/*
 * Event that carries the name and URL of a bookmark list entry the user tapped.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 书签列表点击事件
 */
public class BookMarkerClickEvent {

    private final String name;
    private final String url;

    public BookMarkerClickEvent(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

}
