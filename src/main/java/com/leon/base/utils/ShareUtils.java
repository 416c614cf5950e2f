/*
 * Builds a plain-text ACTION_SEND intent and opens it through the system chooser. shareApp and
 * shareUrl differ only in the title and text they pass to the private share method, and instances
 * come from a lazily created static singleton.
 */
package com.leon.base.utils;

import android.content.Context;
import android.content.Intent;

import com.leon.base.R;

/**
 * Shares text through the system chooser.
 */
public class ShareUtils {

    private static ShareUtils utils;

    /**
     * Creates the shared instance while the static field is still null, otherwise returns the
     * stored one.
     */
    public static ShareUtils getInstance() {
        if (null == utils) {
            synchronized (ShareUtils.class) {
                utils = new ShareUtils();
            }
        }
        return utils;
    }

    /**
     * Recommends the app with its download link.
     */
    public void shareApp(Context context, String url) {
        // The message resource and the url are joined with no separator, so any spacing between
        // them has to be in the string resource.
        share(context, context.getString(R.string.share_app_title), context.getString(R.string.share_app_msg) + url);
    }

    public void shareUrl(Context context, String url) {
        share(context, context.getString(R.string.share_with), url);
    }

    private void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The same title is used as the EXTRA_SUBJECT value and as the chooser heading.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
