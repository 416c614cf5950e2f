/*
 * One news item: a title, a date, an author, a link and up to three thumbnail image addresses.
 */
package com.seldelin.zwslq.entity;

/**
 * 新闻条目
 */
public class News {
    /**
     * No field is assigned in this class, so each one stays null unless it is set from outside,
     * for example by reflection.
     */
    private String title;
    private String date;
    private String author_name;
    private String url;
    private String thumbnail_pic_s;
    /**
     * The second and third thumbnails may be absent, so their getters can return null.
     */
    private String thumbnail_pic_s02;
    private String thumbnail_pic_s03;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail_pic_s() {
        return thumbnail_pic_s;
    }

    public String getThumbnail_pic_s02() {
        return thumbnail_pic_s02;
    }

    public String getThumbnail_pic_s03() {
        return thumbnail_pic_s03;
    }
}
