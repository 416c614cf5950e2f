/*
 * Holds the address returned for an uploaded file, readable only through getUrl.
 */
package com.leon.base.model;

/**
 * 上传文件后的地址
 */
public class UploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}
