/*
 * Base screen for the app's activities. onCreate can apply the stored light or dark theme,
 * inflates a shared shell layout, places the subclass layout from getViewId into its content
 * frame, and then calls the initDialogs and initViews hooks in that order. It registers on the
 * default EventBus in onCreate and unregisters in onDestroy, so subclasses can add their own
 * @Subscribe methods. The shared ShieldCloseAdEvent handler closes ad screens and then calls
 * shieldCloseAd. Status bar styling comes from a lazily built ImmersionBar, and a loading dialog
 * created before the hooks backs showLoading and hideLoading.
 */
package com.leon.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.leon.base.R;
import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.shield.ShieldCloseAdEvent;
import com.leon.base.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends FragmentActivity {

    private PermissionDialog permissionDialog;
    private LoadingDialog loadingDialog;

    private ImmersionBar mImmersionBar;

    private FrameLayout base_content_layout;
    private TextView code_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user's theme has to be in place before any view is inflated.
        if (shouldApplyUserTheme()) {
            // isDarkThemeActive reads the stored index, so a stored dark index gives
            // application_theme_dark even when the system is in day mode.
            setTheme(isDarkThemeActive() ? R.style.application_theme_dark : R.style.application_theme_light);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Makes the window fill the screen in both directions, overriding any smaller size a theme
        // may set.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The isRegistered guard avoids a second register call, which EventBus rejects with an
        // exception for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        base_content_layout = findViewById(R.id.base_content_layout);
        code_tv = findViewById(R.id.code_tv);

        // A zero id (the default) leaves the content frame empty. Because the view is inflated
        // with a null parent, the root's XML layout params are dropped and the frame's default
        // params apply.
        if (getViewId() > 0) {
            View view = LayoutInflater.from(this).inflate(getViewId(), null, false);
            base_content_layout.addView(view);
        }

        // getStatusBarConfig builds the ImmersionBar once. Subclasses can turn this off with
        // isStatusBarEnabled, or change its look through createStatusBarConfig and
        // isStatusBarDarkFont.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }

        // The app code from SPUtils is set as text, but the view starts INVISIBLE. hideCode
        // restores that same state.
        code_tv.setText(SPUtils.getInstance(this).getAppCode());

        // 默认黑色
        code_tv.setTextColor(getResources().getColor(R.color.black));
        code_tv.setVisibility(View.INVISIBLE);

        // dialogs() runs before the hooks so that subclasses can call showLoading from initDialogs
        // or initViews.
        dialogs();
        initDialogs();
        initViews();
    }

    /**
     * 设置是否黑色
     */
    protected void setAppCodeColorBlack(boolean black) {
        // Only valid after onCreate has run, because code_tv is assigned there.
        code_tv.setTextColor(getResources().getColor(black ? R.color.black : R.color.white));
    }

    /**
     * 隐藏 APP CODE
     */
    protected void hideCode() {
        code_tv.setVisibility(View.INVISIBLE);
    }


    /**
     * Layout resource inflated into the content frame. Returning 0 or less skips inflation.
     */
    protected int getViewId() {
        return 0;
    }

    /**
     * Subclasses return true to show in the theme the user picked (ThemeDialog).
     */
    protected boolean shouldApplyUserTheme() {
        return false;
    }

    /**
     * Theme index 2 is dark, 1 is light, any other value follows the system night mode.
     */
    protected boolean isDarkThemeActive() {
        // Example: a stored THEME_LIGHT returns false even when the phone is in night mode. Any
        // other index falls back to the UI_MODE_NIGHT bits of the current configuration.
        int appMode = SPUtils.getInstance(this).getThemeIndex();
        if (appMode == SPUtils.THEME_DARK) {
            return true;
        } else if (appMode == SPUtils.THEME_LIGHT) {
            return false;
        }
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Colour of a theme attribute (for example R.attr.text_color) in this screen's theme.
     */
    protected int resolveThemeColor(int attr) {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(attr, value, true);
        // A colour given as a resource reference has a non-zero resourceId and is loaded through
        // the theme. An inline colour literal leaves resourceId at 0 and carries its value in
        // data. An attribute that fails to resolve also ends up in the data branch.
        return value.resourceId != 0 ? getResources().getColor(value.resourceId, getTheme()) : value.data;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 收到屏蔽广告事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shieldCloseAdEvent(ShieldCloseAdEvent event) {
        // 关闭所有activity里的广告页面
        BaseApp.app.finishAdActivity();

        // The ad screens are finished first, then AdChaPingUtils is torn down, then the subclass
        // hook runs. ThreadMode.MAIN keeps all of this on the UI thread.
        AdChaPingUtils.getInstance().onDestroy();
        shieldCloseAd();
    }

    /**
     * 屏蔽广告后的回调
     */
    protected void shieldCloseAd() {

    }

    protected void initDialogs() {

    }

    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registration in onCreate. Without it, the default EventBus would keep a
        // reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Created on the first call and reused afterwards, so later changes to isStatusBarDarkFont do
     * not affect the cached instance.
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 透明状态栏
                .statusBarColor(R.color.transparent)
                // 状态栏字体是否为深色
                .statusBarDarkFont(isStatusBarDarkFont())
                // 导航栏黑色
                .navigationBarColor(R.color.black)
                // 根据所传颜色自动选择状态栏或导航栏字体为黑色或白色，可以同时操作状态栏和导航栏，也可分开操作
                .autoDarkModeEnable(true, 0.2f);
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    private void dialogs() {
        permissionDialog = new PermissionDialog(this);
        loadingDialog = new LoadingDialog(this);
    }

    protected void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivityIntent(Intent intent) {
        startActivity(intent);
    }

    protected void startActivityResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The null checks cover calls made before onCreate has built the dialogs. hideLoading also
     * skips dismiss when nothing is showing.
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
