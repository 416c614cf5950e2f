/*
 * Base dialog anchored to the bottom of the screen. The constructor picks dialog_dark or
 * dialog_light from the stored theme index, falling back to the system night mode. onCreate sets
 * the subclass layout from getViewId, then sizes the window to the full display width and to
 * getDialogHeight. It also dims what lies behind the dialog and sets the bottom animation. The
 * init hook runs last, so subclasses can look up their views there.
 */
package com.leon.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.utils.SPUtils;

public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(@NonNull Context context) {
        // resolveDialogTheme is static because it runs inside the super constructor call, before
        // the instance exists.
        super(context, resolveDialogTheme(context));
    }

    private static int resolveDialogTheme(Context ctx) {
        int scheme;
        int appMode = SPUtils.getInstance(ctx).getThemeIndex();
        if (appMode == SPUtils.THEME_DARK) {
            scheme = Configuration.UI_MODE_NIGHT_YES;
        } else if (appMode == SPUtils.THEME_LIGHT) {
            scheme = Configuration.UI_MODE_NIGHT_NO;
        } else {
            scheme = ctx.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        // Example: with THEME_DARK stored, scheme becomes UI_MODE_NIGHT_YES and dialog_dark is
        // chosen. With any other index on a day-mode phone, the masked bits are UI_MODE_NIGHT_NO,
        // which gives dialog_light.
        return scheme == Configuration.UI_MODE_NIGHT_YES ? R.style.dialog_dark : R.style.dialog_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must override getViewId with a real layout, since the default 0 is not a
        // valid resource id for setContentView.
        setContentView(getViewId());
        initParams();
        init();
    }

    private void initParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getScreenWidth();
        lp.height = getDialogHeight();
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, added below. A value of 0.5f
        // darkens the screen behind the dialog by half.
        lp.dimAmount = 0.5f;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the theme's frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected int getViewId() {
        return 0;
    }

    protected void init() {

    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE);
        // Display.getWidth gives the full display width in pixels, so the dialog spans edge to
        // edge.
        return wm.getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Subclasses return a pixel height or a LayoutParams constant. The default WRAP_CONTENT sizes
     * the window to its layout.
     */
    protected int getDialogHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }
}
