package com.leon.base.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Small system helpers: clipboard, process name, install channel.
 */
public class Utils {

    private static Utils utils;

    public static Utils getInstance() {
        if (null == utils) {
            synchronized (Utils.class) {
                utils = new Utils();
            }
        }
        return utils;
    }

    public void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever is on the clipboard; "text" is only the clip's label, not its
        // content.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Name of the process with this pid, or null when it is not among the running ones.
     */
    public String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list is treated the same as a pid that isn't found.
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The channel the build was made for: the manifest's CHANNEL meta-data, empty when there is
     * none.
     */
    public String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The value is read as an Object and turned into text, so numeric meta-data such as
            // 1001 becomes "1001".
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both a package lookup failure and absent meta-data end here with an empty string.
        return "";
    }
}
