package com.seldelin.zwslq.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.OutputStream;

/**
 * @Description 网页截图：把视图画进位图，再存入系统相册
 */
public class ScreenShotUtils {

    /**
     * Draws the view into a width x height bitmap, scaled so the view's width fills it; with
     * scroll the visible part at the view's scroll offset is drawn.
     */
    public static Bitmap capture(View view, int width, int height, boolean scroll, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        // The bitmap is filled with white first, so areas the view does not paint come out white
        // instead of transparent.
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // A view not yet laid out has width 0 and is drawn unscaled, which avoids dividing by
        // zero. A 1080-wide view into a 540-wide bitmap uses scale 0.5.
        if (view.getWidth() > 0) {
            float scale = (float) width / view.getWidth();
            canvas.scale(scale, scale);
        }
        if (scroll) {
            // The translate comes after the scale, so the offset is in view pixels. scrollY 2000
            // at scale 0.5 shifts the drawing up by 1000 bitmap pixels.
            canvas.translate(-view.getScrollX(), -view.getScrollY());
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG into the gallery (Pictures) and returns its content address, or
     * null when it could not be written.
     */
    public static String screenshot(Context context, Bitmap bitmap, String title) {
        if (bitmap == null) {
            return null;
        }
        // A null or empty title falls back to "screenshot". The millisecond suffix keeps repeated
        // saves of one page from sharing a name, for example "page_<millis>.png".
        String name = (TextUtils.isEmpty(title) ? "screenshot" : title) + "_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 (Q). Older versions store the image in the
        // default images location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Insert returns null when no row could be created. Nothing is written then.
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality value 100 has no effect. A null stream or a failed
            // compress both end with null.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (Exception e) {
            Log.e("screenshot", "save failed " + uri, e);
            return null;
        }
        return uri.toString();
    }
}
