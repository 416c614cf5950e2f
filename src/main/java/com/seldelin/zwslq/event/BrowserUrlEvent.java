/*
 * Event that carries a URL for the browser to load.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 浏览器加载网址事件
 */
public class BrowserUrlEvent {

    private final String url;

    public BrowserUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
