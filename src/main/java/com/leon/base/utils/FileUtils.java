/*
 * Singleton helper that reports the public Downloads directory path and asks for external storage
 * read and write permissions through EasyPermissions.
 */
package com.leon.base.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class FileUtils {
    private static FileUtils utils;

    public static FileUtils getInstance() {
        if (utils == null) {
            synchronized (FileUtils.class) {
                utils = new FileUtils();
            }
        }
        return utils;
    }

    public String getDownloadPath() {
        File mFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A null directory gives a null path, which is logged and returned as is.
        String downloadPath = mFile != null ? mFile.getAbsolutePath() : null;
        Log.d("file_utils", "download_path " + downloadPath);
        return downloadPath;
    }

    public void requestStoragePermission(Activity activity) {
        String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks only when one of the two permissions is missing; 1101 is the request code passed
        // back to the activity's permission result handling.
        if (!EasyPermissions.hasPermissions(activity, perm)) {
            EasyPermissions.requestPermissions(activity, "手机读写权限", 1101, perm);
        }
    }
}
