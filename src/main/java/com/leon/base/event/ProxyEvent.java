/*
 * EventBus payload holding a title and url to open, a success flag and a message. All four are set
 * in the constructor and only read afterwards.
 */
package com.leon.base.event;

/**
 * 协议地址返回的事件
 */
public class ProxyEvent {
    private String title;
    private String url;
    private boolean success;
    private String message;

    public ProxyEvent(String title, String url, boolean success, String message) {
        this.title = title;
        this.url = url;
        this.success = success;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
