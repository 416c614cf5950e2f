package com.leon.base.browser.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Resolves the cache-based root that every browser file folder is built under.
 */
public class PathUtils {
    private static PathUtils utils;

    public static PathUtils getInstance() {
        if (utils == null) {
            synchronized (PathUtils.class) {
                utils = new PathUtils();
            }
        }
        return utils;
    }

    public String getRootPath(Context context) {
        String path;
        // The external cache is used when external storage is mounted or cannot be removed, and
        // its cache dir is there; otherwise it falls back to the internal cache dir.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
            path = context.getExternalCacheDir().getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        return path;
    }

    /**
     * These subfolder paths match the ones built by BFileUtils, so both classes write into the
     * same directories.
     */
    public String getImagePath(Context context) {
        return getRootPath(context) + File.separator + "image";
    }

    public String getVideoPath(Context context) {
        return getRootPath(context) + File.separator + "video";
    }

    public String getAudioPath(Context context) {
        return getRootPath(context) + File.separator + "audio";
    }

    public String getApkPath(Context context) {
        return getRootPath(context) + File.separator + "apk";
    }
}
