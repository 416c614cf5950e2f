/*
 * Shows a looping interstitial ad through AdChaPingAppLooperUtils, using the ad id and space type
 * stored in SPUtils. The screen registers itself with BaseApp while it lives. When the ad closes,
 * or when the screen is destroyed, it stores the ad-closed flag.
 */
package com.leon.base.activity;

import com.leon.base.R;
import com.leon.base.ad.AdChaPingAppLooperUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.listener.OnAdChaPingAppLooperListener;
import com.leon.base.utils.SPUtils;

public class AppLooperAdActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_app_looper_ad;
    }

    @Override
    protected void initViews() {
        BaseApp.app.addAppLooperAdActivity(this);

        AdChaPingAppLooperUtils.getInstance(new OnAdChaPingAppLooperListener() {
            @Override
            public void onAdClose() {
                SPUtils.getInstance(AppLooperAdActivity.this).setAppLooperAdClose(true);
                // The flag is written before finish() so it is already stored when onDestroy runs.
                finish();
            }
        }).showAD(this, SPUtils.getInstance(this).getAppLooperAdId(), SPUtils.getInstance(this).getAppLooperAdSpaceType());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BaseApp.app.removeAppLooperAdActivity();

        // The flag is also set here, so leaving by the back key or by the system, not only through
        // the ad's close callback, still counts as closed.
        SPUtils.getInstance(this).setAppLooperAdClose(true);
    }
}
