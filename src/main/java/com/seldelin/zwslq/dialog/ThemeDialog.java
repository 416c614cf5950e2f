/*
 * Offers three themes, records the chosen one as the SPUtils theme index, and marks the stored
 * index with a selected icon. Each choice writes the index, refreshes the icons, dismisses the
 * sheet and then asks the host Activity to recreate, so that screen is rebuilt after the index
 * changes. The host is found by unwrapping the dialog's context, and recreation is skipped when no
 * live Activity is found.
 */
package com.seldelin.zwslq.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseBottomDialog;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.R;

public class ThemeDialog extends BaseBottomDialog {

    @BindView(R.id.xtzt_iv)
    ImageView xtzt_iv;
    @BindView(R.id.qszt_iv)
    ImageView qszt_iv;
    @BindView(R.id.sszt_iv)
    ImageView sszt_iv;

    public ThemeDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_theme;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // Reads the stored index on open so the current theme is marked before any tap.
        themeChange();
    }

    @OnClick(R.id.xtzt_layout)
    public void xtztClick(){
        SPUtils.getInstance(getContext()).setThemeIndex(SPUtils.THEME_SYSTEM);
        themeChange();

        dismiss();
        // Called after dismiss; the recreate itself is deferred, so the dismissal finishes first.
        recreateHostActivity();
    }

    @OnClick(R.id.qszt_layout)
    public void qsztClick(){
        SPUtils.getInstance(getContext()).setThemeIndex(SPUtils.THEME_LIGHT);
        themeChange();

        dismiss();
        recreateHostActivity();
    }

    @OnClick(R.id.sszt_layout)
    public void ssztClick(){
        SPUtils.getInstance(getContext()).setThemeIndex(SPUtils.THEME_DARK);
        themeChange();

        dismiss();
        recreateHostActivity();
    }

    private void themeChange() {
        // Resetting all three first leaves only one selected icon: moving from THEME_LIGHT to
        // THEME_DARK returns the light icon to normal before the dark one is marked.
        xtzt_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_xtzt_normal));
        qszt_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_qszt_normal));
        sszt_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_sszt_normal));
        // Each theme index picks one of the three icons; any other stored value leaves all three
        // unselected.
        switch (SPUtils.getInstance(getContext()).getThemeIndex()){
            case SPUtils.THEME_SYSTEM:
                xtzt_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_xtzt_selected));
                break;
            case SPUtils.THEME_LIGHT:
                qszt_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_qszt_selected));
                break;
            case SPUtils.THEME_DARK:
                sszt_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_sszt_selected));
                break;
            default:
                break;
        }
    }

    private void recreateHostActivity() {
        final Activity activity = findHostActivity(getContext());
        if (activity == null) {
            return;
        }
        // A finishing or destroyed Activity is not recreated; the request is dropped silently.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        // Posting to the decor view runs recreate on a later pass of the main thread's queue,
        // after the current click handling returns.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }
        });
    }

    // Unwraps ContextWrapper layers until the hosting Activity is found
    private Activity findHostActivity(Context context) {
        Context current = context;
        // instanceof is false for null, so a chain ending in a null base context or a non-wrapper
        // context exits the loop and returns null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
