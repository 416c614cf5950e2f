/*
 * Centred dialog whose window spans the screen width reported by ScreenUtils. The constructor
 * resolves dialog_dark or dialog_light from the stored theme index, or otherwise from the system
 * night mode. onCreate then sets the getViewId layout and applies the width, centre gravity, a
 * transparent background and a half-strength dim. It calls the init hook last, so subclasses can
 * find their views there.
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
import com.leon.base.utils.ScreenUtils;

public class BaseCenter2Dialog extends Dialog {


    public BaseCenter2Dialog(@NonNull Context context) {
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
        // Example: with THEME_LIGHT stored, dialog_light is chosen even on a phone in night mode.
        // An unrecognised index follows the configuration's night bits.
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
        // Width comes from ScreenUtils rather than the private getScreenWidth. Height keeps
        // whatever value the window attributes already hold.
        lp.width = ScreenUtils.getInstance().getScreenWidth(getContext());
        // Takes effect only because FLAG_DIM_BEHIND is added below.
        lp.dimAmount = 0.5f;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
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
        return wm.getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Activity.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

}
