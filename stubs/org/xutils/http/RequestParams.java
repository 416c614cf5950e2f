// Replacement for xUtils' RequestParams: url, query, headers, body (form, JSON, raw or multipart) and download target.
package org.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final String uri;
    final Map<String, String> queryParams = new LinkedHashMap<>();
    final Map<String, Object> bodyParams = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean asJsonContent;
    String bodyContent;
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

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    public void setBodyContent(String bodyContent) {
        this.bodyContent = bodyContent;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }
}
