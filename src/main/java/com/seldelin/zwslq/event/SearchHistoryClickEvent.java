/*
 * Event that holds one search text, set by the constructor and changeable through the setter;
 * nothing checks it for null or empty text.
 */
package com.seldelin.zwslq.event;

/**
 * @Description 搜索历史点击事件
 */
public class SearchHistoryClickEvent {

    private String search_content;

    public SearchHistoryClickEvent(String search_content) {
        this.search_content = search_content;
    }

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }

}
