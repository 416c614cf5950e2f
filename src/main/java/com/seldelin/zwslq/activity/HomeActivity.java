/*
 * Home screen of the browser, built on BrowserHomeActivity, with a search box, a five-column grid
 * of saved home entries, an engine picker and ad slots. initDialogs creates the engine dialog and
 * the search-history popup. initViews starts the ad SDK, binds the views, shows the current engine
 * icon, wires the search box and loads the grid from DBUtils. A search, whether typed or picked
 * from history through a SearchHistoryClickEvent, is saved to the search history with the current
 * engine and then opens BrowserActivity. addCollectSuccess reloads the grid from the database.
 */
package com.seldelin.zwslq.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdSparkUtils;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.FileUtils;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.HomeMenuViewAdapter;
import com.seldelin.zwslq.dialog.EngineDialog;
import com.seldelin.zwslq.event.SearchHistoryClickEvent;
import com.seldelin.zwslq.listener.OnEngineDialogListener;
import com.seldelin.zwslq.popupwindow.SearchHistoryWindow;
import com.seldelin.zwslq.utils.BrowserConst;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BrowserHomeActivity {

    @BindView(R.id.search_layout)
    LinearLayout search_layout;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.engin_iv)
    ImageView engin_iv;

    @BindView(R.id.search_engine_iv)
    ImageView search_engine_iv;

    private EngineDialog engineDialog;

    private HomeMenuViewAdapter adapter;

    private SearchHistoryWindow searchHistoryWindow;

    @BindView(R.id.xin_xi_liu_ad_layout)
    FrameLayout xin_xi_liu_ad_layout;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private List<BFile> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initDialogs() {
        // super runs first so the parent's own initDialogs work is not skipped by this override.
        super.initDialogs();

        engineDialog = new EngineDialog(HomeActivity.this, new OnEngineDialogListener() {
            @Override
            public void onEngine() {
                // The icons are refreshed from whatever engine BrowserSPUtils returns at the
                // moment the dialog calls back.
                HomeActivity.this.initEngine();
            }
        });

        searchHistoryWindow = new SearchHistoryWindow(HomeActivity.this);
    }


    @Override
    protected void initViews() {
        // A failure while starting the ad SDK is printed and ignored, so the rest of the screen
        // still builds.
        try {
            AdSparkUtils.getInstance().initAdSpark(HomeActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseApp.app.addActivity(HomeActivity.this);

        // The bound fields are null before this line, and initEngine and the listeners below use
        // them, so this order matters.
        ButterKnife.bind(this);

        initEngine();

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Blank or whitespace-only text starts no
                // search but still returns true, so the action counts as consumed; other actions
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = search_et.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        browserSearch(content);
                    }
                    return true;
                }
                return false;
            }
        });

        search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("home_aty","search_et 是否获取焦点 " + hasFocus);
            }
        });

       search_et.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The box is enabled and focused before the history popup opens below it.
               search_et.requestFocus();
               search_et.setEnabled(true);
               search_et.setFocusable(true);
               showSearchHistoryWindow();
           }
       });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 5);
        recycler_view.setLayoutManager(gridLayoutManager);

        adapter = new HomeMenuViewAdapter(HomeActivity.this);
        recycler_view.setAdapter(adapter);

        list = DBUtils.getInstance().getHomeCollectList();
        adapter.setList(list);

        setAdLayout(ad_layout);

        // The feed ad is shown only when the stored flag is set, and its id and space type also
        // come from SPUtils.
        if (SPUtils.getInstance(HomeActivity.this).getXinXiLiuAdShow()) {
            //设置信息流广告
            AdXinXiLiuUtils.getInstance().showAd(HomeActivity.this,
                    SPUtils.getInstance(HomeActivity.this).getXinXiLiuAdId(),
                    SPUtils.getInstance(HomeActivity.this).getXinXiLiuAdSpaceType(), xin_xi_liu_ad_layout, null);
        }

        FileUtils.getInstance().getDownloadPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so the feed ad is hidden once the stored flag becomes
        // true, even if initViews had shown it; nothing here makes it visible again.
        if (SPUtils.getInstance(HomeActivity.this).getMarketCommented()) {
            xin_xi_liu_ad_layout.setVisibility(View.GONE);
        }
    }

    private void browserSearch(String content) {
        hideKeyboard();
        // The query is saved together with the engine in use at search time, before the browser
        // opens.
        DBUtils.getInstance().addSearchHistory(content, BrowserSPUtils.getInstance().getEngine());

        Intent browser_intent = new Intent(HomeActivity.this,BrowserActivity.class);
        browser_intent.putExtra("search_text",content);
        browser_intent.putExtra("search_type",1);
        startActivity(browser_intent);
        // The default transition is replaced with fade animations, which must follow the
        // startActivity call.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void initEngine() {
        // Each engine picks an icon; any other value leaves both icons unchanged.
        switch (BrowserSPUtils.getInstance().getEngine()) {
            case BrowserConst.ENGINE_BAIDU:
                engin_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_baidu));
                search_engine_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_baidu));
                break;
            case BrowserConst.ENGINE_360:
                engin_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_360));
                search_engine_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_360));
                break;
            case BrowserConst.ENGINE_SOUGOU:
                engin_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_sougou));
                search_engine_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_sougou));
                break;
            case BrowserConst.ENGINE_BING:
                engin_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_bing));
                search_engine_iv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_browser_bing));
                break;
        }
    }

    private void showSearchHistoryWindow() {
        Log.e("search_history_window","showSearchHistoryWindow();");
        // The popup drops below search_layout with a vertical offset of 10 pixels.
        searchHistoryWindow.showAsDropDown(search_layout, 0, 10);
    }

    @OnClick(R.id.menu_iv)
    public void menuClick() {
        showMenuDialog(null,null);
    }

    @OnClick(R.id.root_layout)
    public void rootLayoutClick() {
        // Tapping empty space on the root layout dismisses the keyboard opened by search_et.
        hideKeyboard();
    }

    @OnClick(R.id.engin_iv)
    public void engineClick() {
        engineDialog.show();
    }

    @Override
    protected void addCollectSuccess() {
        // The whole list is reloaded from the database rather than one item being added, so the
        // grid follows the stored collection.
        list = DBUtils.getInstance().getHomeCollectList();
        adapter.setList(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.removeActivity(HomeActivity.this);
    }

    /**
     * Delivered on the main thread because it updates search_et and starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchHistoryClickEvent(SearchHistoryClickEvent event) {
        // Setting the text first leaves the chosen query visible in the box after the browser
        // opens.
        search_et.setText(event.getSearch_content());
        browserSearch(event.getSearch_content());
    }
}
