/*
 * Builds storage paths under the cache root that PathUtils chooses, and downloads image or APK
 * files from URLs into that root through the xUtils HTTP client. downloadFile picks a handler from
 * the URL's final extension. Each handler names the target file by the MD5 of the URL plus that
 * extension. On success it records the file's name, absolute path and readable size through
 * DBUtils; failures are only logged.
 */
package com.leon.base.browser.utils;

import android.content.Context;
import android.util.Log;

import com.leon.base.utils.DBUtils;
import com.leon.base.utils.MD5Utils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BFileUtils {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_MARK = 2;
    public static final int TYPE_HISTORY = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_AUDIO = 6;
    public static final int TYPE_APK = 7;
    public static final int TYPE_HTML = 8;
    public static final int TYPE_SCREENSHOT = 9;
    public static final int TYPE_ALBUM = 10;
    public static final int TYPE_DOWNLOAD = 11;
    public static final int TYPE_NET_DATA = 12;
    public static final int TYPE_MARK_FOLDER = 13;
    public static final int TYPE_HISTORY_FOLDER = 14;

    private static BFileUtils utils;

    /**
     * Returns the shared instance, creating it on the first call that finds none.
     */
    public static BFileUtils getInstance() {
        if (utils == null) {
            synchronized (BFileUtils.class) {
                utils = new BFileUtils();
            }
        }
        return utils;
    }

    /**
     * Each *RootPath getter appends one fixed folder name to PathUtils' root. The image, apk,
     * video and audio ones yield the same strings as PathUtils' getImagePath, getApkPath,
     * getVideoPath and getAudioPath, which the download methods use.
     */
    public String getFolderRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "folder";
    }

    public String getMarkRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "mark";
    }

    public String getHistoryRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "history";
    }

    public String getImageRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "image";
    }

    public String getAlbumRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "album";
    }

    public String getApkRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "apk";
    }

    public String getVideoRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "video";
    }

    public String getAudioRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "audio";
    }

    public String getHtmlRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "html";
    }

    public String getDownloadRootPath(Context context) {
        return PathUtils.getInstance().getRootPath(context) + File.separator + "download";
    }

    public void downloadFile(Context context, String url){
        // The suffix is everything from the last dot on, so a URL ending in a.jpg gives .jpg,
        // while a.jpg?x=1 gives a suffix that matches no case. A URL with no dot makes lastIndexOf
        // return -1, and substring then throws StringIndexOutOfBoundsException.
        int lastDotIndex = url.lastIndexOf(".");
        String suffix = url.substring(lastDotIndex);
        Log.d("download_file", "suffix " + suffix);

        // Matching is exact and case-sensitive: the listed image spellings go to downloadImage,
        // only lowercase .apk goes to downloadApk, and any other suffix starts no download.
        switch (suffix) {
            case ".png":
            case ".PNG":
            case ".jpg":
            case ".JPG":
            case ".jpeg":
            case ".JPEG":
            case ".gif":
            case ".GIF":
                downloadImage(context, url, suffix);
                break;
            case ".apk":
                downloadApk(context, url, suffix);
                break;
        }
    }

    private void downloadImage(Context context, String url, String suffix) {
        // Hashing the URL gives a stable file name, so repeated downloads of one URL target the
        // same file, and setAutoResume lets xUtils continue a partial file there.
        String path = PathUtils.getInstance().getImagePath(context) + File.separator + MD5Utils.stringToMD5(url) + suffix;
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);
        params.setSaveFilePath(path);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                String fileSize = convertFileSize(result.length());
                Log.e("download_file", "图片下载完成 " + result.getAbsolutePath() + " , size " + fileSize);
                DBUtils.getInstance().addImage(result.getName(), result.getAbsolutePath(), fileSize);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logged: no DBUtils record is written and the caller is not told.
                Log.e("download_file", "图片下载失败 " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }

    private void downloadApk(Context context, String url, String suffix) {
        // Same flow as downloadImage, but the file goes into PathUtils' apk folder and is recorded
        // through addApk.
        String path = PathUtils.getInstance().getApkPath(context) + File.separator + MD5Utils.stringToMD5(url) + suffix;
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);
        params.setSaveFilePath(path);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                String fileSize = convertFileSize(result.length());
                Log.e("download_file", "apk下载完成 " + result.getAbsolutePath() + " , size " + fileSize);
                DBUtils.getInstance().addApk(result.getName(), result.getAbsolutePath(), fileSize);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("download_file", "apk下载失败 " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }

    /**
     * Picks the largest power of 1024 not above the size by a base-1024 logarithm. For example,
     * 1536 bytes gives log(1536)/log(1024) ≈ 1.06, so group 1 and 1536/1024 = "1.50 KB". Sizes of
     * 0 or less return "0 B" early because the logarithm is undefined there. The units end at TB,
     * so sizes must stay below 1024^5 bytes. The decimal separator follows the default locale.
     */
    private String convertFileSize(long size) {
        if (size <= 0)
            return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log(size) / Math.log(1024));
        return String.format("%.2f %s", size / Math.pow(1024, digitGroups), units[digitGroups]);
    }

}
