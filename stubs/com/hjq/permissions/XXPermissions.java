// Replacement of the XXPermissions library (com.hjq.permissions) for this build.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions: those already granted are reported at once, the others are requested
 * through PermissionFragment (the system dialog, or the settings page for
 * MANAGE_EXTERNAL_STORAGE), and the callback hears the state Android reports afterwards.
 */
public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * Undeclared permissions are not checked here; XXPermissions throws for them in debug builds.
     */
    public void request(OnPermissionCallback callback) {
        if (getDenied(activity, permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else {
            PermissionFragment.request(activity, new ArrayList<>(permissions), callback);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    /**
     * Opens the system page where the user grants the permissions by hand.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(settingsIntent(activity, permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)));
    }

    static Intent settingsIntent(Context context, boolean manageStorage) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        if (manageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted;
            // Before Android 11 this permission counts as denied here, whereas XXPermissions
            // treats it as granted once storage read and write are.
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                granted = Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            } else {
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                denied.add(permission);
            }
        }
        return denied;
    }

}
