package com.leon.base.browser.model;

import java.util.List;

/**
 * One day of downloads: the day string and the files saved on it.
 */
public class Download {
    private String date;
    /**
     * list stays null until setList is called. date is not checked against the files' own time
     * values.
     */
    private List<BFile> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BFile> getList() {
        return list;
    }

    public void setList(List<BFile> list) {
        this.list = list;
    }
}
