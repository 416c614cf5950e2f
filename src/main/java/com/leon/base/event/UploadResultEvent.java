/*
 * Immutable EventBus payload whose url is set once in the constructor.
 */
package com.leon.base.event;

/**
 * 上传返回的事件，url为空表示上传失败
 */
public class UploadResultEvent {
    private String url;

    public UploadResultEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
