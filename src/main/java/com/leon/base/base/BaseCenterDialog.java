/*
 * Centred dialog whose window is 80 percent of the display width. The constructor picks
 * dialog_dark or dialog_light from the stored theme index, or otherwise from the system night
 * mode. onCreate sets the subclass layout from getViewId, then sizes, centres and dims the window
 * over a transparent background, and finally calls the init hook for subclass setup.
 */
package com.leon.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.leon.base.R;
import com.leon.base.utils.SPUtils;

public class BaseCenterDialog extends Dialog {


    public BaseCenterDialog(@NonNull Context context) {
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
        return scheme == Configuration.UI_MODE_NIGHT_YES ? R.style.dialog_dark : R.style.dialog_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must override getViewId, since the default 0 is not a valid layout resource.
        setContentView(getViewId());
        initParams();
        init();
    }

    private void initParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a 1080-pixel-wide display this gives 864. The cast truncates, so a
        // 1081-pixel width (864.8) also gives 864.
        lp.width = (int) (0.8 * getScreenWidth());
        lp.dimAmount = 0.5f;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // FLAG_DIM_BEHIND is what makes the 0.5f dimAmount darken the screen behind the dialog.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected int getViewId() {
        return 0;
    }

    protected void init() {

    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

}
