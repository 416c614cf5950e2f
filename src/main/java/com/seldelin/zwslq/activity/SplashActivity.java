/*
 * Starts the app. If the user agreement has not been accepted, the agreement dialog is shown
 * first, and refusing it closes the screen. On acceptance, or when it was accepted earlier, the
 * activity seeds default home collections, starts the base splash flow into ad_layout and runs the
 * progress bar. When the splash ends, goHome opens the browser on the first bookmark under the
 * mark root path if the close-exit-tab preference is off and such a bookmark exists; otherwise it
 * opens the home screen.
 */
package com.seldelin.zwslq.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseApp;
import com.leon.base.base.BaseSplashActivity;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.SplashProgressBarView;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import java.util.List;

public class SplashActivity extends BaseSplashActivity {
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    @BindView(R.id.splash_pbv)
    SplashProgressBarView splash_pbv;

    private UserAgreeDialog userAgreeDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initDialogs() {
        // Agreeing runs the same start-up steps as the already-agreed branch in initViews.
        userAgreeDialog = new UserAgreeDialog(this, new OnUserAgreeListener() {
            @Override
            public void onRefuse() {
                finish();
            }

            @Override
            public void onAgree() {
                initHomeCollectData();
                splashInit(App.app, ad_layout, getResources().getString(R.string.app_name), false);
                splash_pbv.start();
            }
        });
    }

    @Override
    protected void shieldCloseAd() {
        Log.e("splash_aty", "--------------- shieldCloseAd ");
        ad_layout.setVisibility(View.GONE);
        clearSplashInit();
        splashInit(App.app, ad_layout, getResources().getString(R.string.app_name), true);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The activity is registered here and removed in onDestroy.
        BaseApp.app.addActivity(this);

        // The agreement dialog appears only while the stored agreement flag is false.
        if (!SPUtils.getInstance(this).getUserAgree()) {
            userAgreeDialog.show();
        } else {
            initHomeCollectData();
            splashInit(App.app, ad_layout, getResources().getString(R.string.app_name), false);
            splash_pbv.start();
        }
    }

    @Override
    protected void goHome() {
        if (!BrowserSPUtils.getInstance().getCloseExitTab()) {
            // Reads the bookmarks directly under the mark root path; the first one's URL is opened
            // with search_type 2.
            List<BFile> bfiles = DBUtils.getInstance().getMarkDataListByParentPath(BFileUtils.getInstance().getMarkRootPath(SplashActivity.this));
            if (bfiles != null && bfiles.size() > 0) {
                Intent intent = new Intent(SplashActivity.this, BrowserActivity.class);
                intent.putExtra("search_url", bfiles.get(0).getUrl());
                intent.putExtra("search_type", 2);
                startActivity(intent);
            } else {
                startActivity(HomeNewActivity.class);
            }
        } else {
            startActivity(HomeNewActivity.class);
        }
        // The splash finishes after whichever screen was started, so pressing back does not return
        // to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.removeActivity(this);
        // Stops the progress bar that was started on the agreed path.
        splash_pbv.stop();
    }

    private void initHomeCollectData() {
        List<BFile> homeCollects = DBUtils.getInstance().getHomeCollectList();
        // Seeds four default sites only when the home collection list is null or empty, so
        // existing entries are left alone; if the user later removes every entry, they are seeded
        // again.
        if (homeCollects == null || homeCollects.size() == 0) {
            DBUtils.getInstance().addCollect("腾讯网", "https://xw.qq.com", "", true);
            DBUtils.getInstance().addCollect("知乎", "https://www.zhihu.com", "", true);
            DBUtils.getInstance().addCollect("微博", "https://s.weibo.com/top/summary", "", true);
            DBUtils.getInstance().addCollect("Bilibili", "https://m.bilibili.com", "", true);
        }
    }
}
