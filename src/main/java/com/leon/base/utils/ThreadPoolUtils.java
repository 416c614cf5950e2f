/*
 * Hands out one cached thread pool through a lazily created singleton, so callers share threads
 * that are made on demand and reused while idle.
 */
package com.leon.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadPoolUtils {

    private static ThreadPoolUtils utils;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolUtils getInstance() {
        if (null == utils) {
            synchronized (ThreadPoolUtils.class) {
                utils = new ThreadPoolUtils();
            }
        }
        return utils;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
