// Replacement for xUtils' RequestParams: url, query, body (form or multipart) and download target.
package org.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final String uri;
    final Map<String, String> queryParams = new LinkedHashMap<>();
    final Map<String, Object> bodyParams = new LinkedHashMap<>();
    boolean autoResume;
    String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    /** A file part: the request is sent as multipart/form-data. */
    public void addBodyParameter(String name, java.io.File value) {
        bodyParams.put(name, value);
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }
}
