/*
 * Event that carries the URL of a history entry the user tapped.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 历史点击事件
 */
public class HistoryClickEvent {

    private final String url;

    public HistoryClickEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
