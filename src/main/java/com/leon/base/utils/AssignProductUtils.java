/*
 * Splits the stored shield package list into installed and uninstalled names by asking the
 * PackageManager about each one. It then hands both lists to the listener in a single synchronous
 * call.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.leon.base.listener.OnAssignProductListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 按后台下发的屏蔽名单，从包管理器分出已安装与未安装的应用
 */
public class AssignProductUtils {
    private static AssignProductUtils utils;
    /**
     * Taken from the application context at the first getInstance; context arguments passed later
     * do not change it.
     */
    private final PackageManager packageManager;

    private AssignProductUtils(Context context) {
        packageManager = context.getApplicationContext().getPackageManager();
    }

    public static AssignProductUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (AssignProductUtils.class) {
                utils = new AssignProductUtils(context);
            }
        }
        return utils;
    }

    public void assignProduct(Context context, OnAssignProductListener onAssignProductListener) {
        List<String> installList = new ArrayList<>();
        List<String> unInstallList = new ArrayList<>();
        List<String> apps = SPUtils.getInstance(context).getAppShield();
        if (apps != null) {
            for (String app : apps) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package missing from the
                    // device. For example, the list [p1, p2] with only p1 installed gives
                    // installed [p1] and uninstalled [p2].
                    packageManager.getPackageInfo(app, 0);
                    installList.add(app);
                } catch (PackageManager.NameNotFoundException e) {
                    unInstallList.add(app);
                }
            }
        }
        // Also called when no list is stored, and then both lists are empty.
        onAssignProductListener.onAssignProduct(installList, unInstallList);
    }
}
