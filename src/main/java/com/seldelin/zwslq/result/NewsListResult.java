/*
 * Response shape of the news list request: an error code string, plus a nested Result whose data
 * list holds News items.
 */
package com.seldelin.zwslq.result;

import com.seldelin.zwslq.entity.News;

import java.util.List;

/**
 * 新闻列表的返回
 */
public class NewsListResult {
    private String error_code;
    /**
     * Stays null when the response has no result object.
     */
    private Result result;

    public String getError_code() {
        return error_code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<News> data;

        public List<News> getData() {
            return data;
        }
    }
}
