/*
 * Runs the home screen: a horizontal shortcut strip, a pager of eleven news-list fragments tied to
 * a tab indicator, a search box that shows its text through a mirror label with a fake blinking
 * cursor when not editing, and several ad and market-comment floating menus. initViews wires views
 * and listeners once, and onResume refreshes shortcuts and ad visibility from SPUtils preferences.
 * A search goes searchAd, then an optional interstitial ad, then browserSearch, which opens
 * BrowserActivity. The market-comment path sets a preference flag before leaving; on return,
 * onResume calls marketCommentCallback and sceneSave, whose HTTP result comes back through
 * MyHandler to sceneSaveSuccess or sceneSaveError.
 */
package com.seldelin.zwslq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.ad.IncentiveAdUtils;
import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseApp;
import com.leon.base.base.BaseHomeActivity;
import com.leon.base.result.BaseResult;
import com.leon.base.dialog.NotifyDialog;
import com.leon.base.event.MarketCommentAdConfigEvent;
import com.leon.base.event.MarketCommentRemoveAdEvent;
import com.leon.base.listener.OnAdChaPingAdListener;
import com.leon.base.listener.OnAdXinXiLiuListener;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.MarketCommentUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.ShareUtils;
import com.leon.base.utils.Utils;
import com.leon.base.widget.DragMenuView;
import com.leon.base.widget.MyToast;
import com.leon.base.widget.NoScrollViewPager;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.HomeShortcutsAdapter;
import com.seldelin.zwslq.dialog.ThemeDialog;
import com.seldelin.zwslq.entity.NewsTabEntity;
import com.seldelin.zwslq.fragment.NewsListFragment;
import com.seldelin.zwslq.utils.BrowserSPUtils;
import com.seldelin.zwslq.utils.ShortcutsUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeNewActivity extends BaseHomeActivity {

    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab names and codes; fragmentList is filled in the same order, so index i of both lists and
     * of the pager refer to the same tab.
     */
    private List<NewsTabEntity> tabList = new ArrayList<>();

    @BindView(R.id.root_layout)
    FrameLayout root_layout;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.search_cursor_view)
    View search_cursor_view;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.shortcuts_rv)
    RecyclerView shortcuts_rv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;
    @BindView(R.id.obtain_time_menu)
    DragMenuView obtain_time_menu;
    @BindView(R.id.obtain_time_close_iv)
    ImageView obtain_time_close_iv;
    @BindView(R.id.float_menu)
    DragMenuView float_menu;
    @BindView(R.id.xin_xi_liu_ad_layout)
    FrameLayout xin_xi_liu_ad_layout;
    @BindView(R.id.top_bg_iv)
    ImageView top_bg_iv;

    private HomeShortcutsAdapter shortcutsAdapter;
    private List<Shortcuts> shortcutsList;
    private ThemeDialog themeDialog;
    private NotifyDialog notifyDialog;
    /**
     * True while the search field is being edited; updateSearchDisplay uses it to choose between
     * showing the real EditText and the search_tv mirror with the fake cursor.
     */
    private boolean isSearchEditing;
    /**
     * Original text color of search_et, saved before updateSearchDisplay can make the text
     * transparent, so it can be restored when editing resumes.
     */
    private int searchTextColor;
    /**
     * One shared blink animation, cleared and restarted each time the fake cursor is moved.
     */
    private Animation searchCursorBlinkAnimation;

    /**
     * Carries sceneSave results to the activity: what 0 is an error with a String in obj, and what
     * 1 is success. The no-argument Handler constructor binds to the looper of the thread that
     * creates it, which here is the thread that creates the activity.
     */
    private static class MyHandler extends Handler {
        // 弱引用 防止内存泄露
        WeakReference<HomeNewActivity> weakReference;

        public MyHandler(HomeNewActivity homeNewActivity) {
            weakReference = new WeakReference<>(homeNewActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped, so no UI is
            // touched.
            HomeNewActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    activity.sceneSaveError((String) msg.obj);
                    break;
                case 1:
                    activity.sceneSaveSuccess();
                    break;
            }
        }
    }

    /**
     * Created during field initialisation, so it exists before any sceneSave callback can post to
     * it.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_home_new;
    }

    @Override
    protected void initDialogs() {
        themeDialog = new ThemeDialog(this);
        notifyDialog = new NotifyDialog(this);
    }

    @Override
    protected void initViews() {
        // Must run before any bound view field is used; every later line in this method depends on
        // it.
        ButterKnife.bind(this);
        // 将当前 Activity 添加到管理集合中
        BaseApp.app.addActivity(this);
        // The fake cursor is painted in the same color as the real text so both look alike.
        searchTextColor = search_et.getCurrentTextColor();
        search_cursor_view.setBackground(new ColorDrawable(searchTextColor));
        // Fades from opaque to clear over 500 ms, then reverses without end, so one full blink
        // cycle takes 1000 ms.
        searchCursorBlinkAnimation = new AlphaAnimation(1F, 0F);
        searchCursorBlinkAnimation.setDuration(500);
        searchCursorBlinkAnimation.setRepeatCount(Animation.INFINITE);
        searchCursorBlinkAnimation.setRepeatMode(Animation.REVERSE);

        // 深色模式下隐藏顶部背景图
        top_bg_iv.setVisibility(isDarkThemeActive() ? View.GONE : View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        shortcuts_rv.setLayoutManager(linearLayoutManager);
        shortcutsAdapter = new HomeShortcutsAdapter(this);
        shortcuts_rv.setAdapter(shortcutsAdapter);

        // Each code is passed to its fragment inside the NewsTabEntity. Adding or removing an
        // entry here changes the tab count used by the pager limit and the indicator.
        tabList.add(new NewsTabEntity("推荐", "top"));
        tabList.add(new NewsTabEntity("国内", "guonei"));
        tabList.add(new NewsTabEntity("国际", "guoji"));
        tabList.add(new NewsTabEntity("娱乐", "yule"));
        tabList.add(new NewsTabEntity("体育", "tiyu"));
        tabList.add(new NewsTabEntity("军事", "junshi"));
        tabList.add(new NewsTabEntity("科技", "keji"));
        tabList.add(new NewsTabEntity("财经", "caijing"));
        tabList.add(new NewsTabEntity("游戏", "youxi"));
        tabList.add(new NewsTabEntity("汽车", "qiche"));
        tabList.add(new NewsTabEntity("健康", "jiankang"));
        for (int i = 0; i < tabList.size(); i++) {
            NewsListFragment newsListFragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its tab under the "news_tab" key, which the fragment is
            // expected to read back.
            bundle.putSerializable("news_tab", tabList.get(i));
            newsListFragment.setArguments(bundle);
            fragmentList.add(newsListFragment);
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.setCurrentItem(0);
        // The limit equals the tab count (11), so every news fragment stays alive and is not
        // rebuilt when switching tabs.
        view_pager.setOffscreenPageLimit(tabList.size());
        magicIndicator.setBackgroundColor(resolveThemeColor(com.leon.base.R.attr.panel_bg_color));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null guard returns zero tabs; tabList is initialised at declaration, so in
                // practice it returns 11.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context, 16, 16, true);
                simplePagerTitleView.setNormalColor(resolveThemeColor(com.leon.base.R.attr.secondary_text_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ff803e));
                simplePagerTitleView.setText(tabList.get(index).getName());
                Log.d("home_new_aty", "tab name " + tabList.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title clicks move the pager; ViewPagerHelper.bind below sends pager
                        // scrolls and selections back to the indicator.
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 21dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_2));
                indicator.setLineWidth(getResources().getDimension(R.dimen.dp_21));
                indicator.setColors(getResources().getColor(R.color.color_ff803e));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Selects the first title to match setCurrentItem(0), since the pager was set before the
        // indicator was bound.
        magicIndicator.onPageSelected(0);
        ViewPagerHelper.bind(magicIndicator, view_pager);

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Text that is empty after trimming, such as "
                // ", is consumed too but starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = search_et.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        searchAd(searchText);
                    }
                    return true;
                }
                return false;
            }
        });
        search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is the main source of the editing state; gaining it shows the real text,
                // and losing it may switch back to the mirror.
                isSearchEditing = hasFocus;
                updateSearchDisplay();
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so the display mode follows the content. For
                // example, deleting the last character switches to the plain editing layout.
                updateSearchDisplay();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the starting state. With empty text this is the editing layout: the mirror is
        // hidden and the real cursor is shown.
        updateSearchDisplay();

        float_menu.setOnClickListener(new DragMenuView.OnClickListener() {
            @Override
            public void onClick(int x, int y) {
                marketComment();
            }
        });
        obtain_time_menu.setOnClickListener(new DragMenuView.OnClickListener() {
            @Override
            public void onClick(int x, int y) {
                // Decides whether the tap hit the close icon by comparing x and y with the icon's
                // on-screen rectangle, edges included. For example, with the icon at (900,400) and
                // 48x48 in size, a tap at (920,430) hides the menu, while a tap at (950,430) opens
                // the reward ad.
                int[] location = new int[2];
                obtain_time_close_iv.getLocationOnScreen(location);
                int xPos = location[0];
                int yPos = location[1];
                int width = obtain_time_close_iv.getWidth();
                int height = obtain_time_close_iv.getHeight();
                int closeBtnX1 = xPos;
                int closeBtnY1 = yPos;
                int closeBtnX2 = xPos + width;
                int closeBtnY2 = yPos + height;
                boolean isClose = x >= closeBtnX1 && y >= closeBtnY1 && x <= closeBtnX2 && y <= closeBtnY2;
                Log.e("ji_li_float_ad", "isClose " + isClose);
                if (isClose) {
                    obtain_time_menu.setVisibility(View.GONE);
                    return;
                }
                // The free-time request is sent only when the ad reports that the reward was won;
                // closing early grants nothing.
                IncentiveAdUtils.getInstance().incentiveAd(HomeNewActivity.this, SPUtils.getInstance(HomeNewActivity.this).getJiLiFloatAdId(), SPUtils.getInstance(HomeNewActivity.this).getJiLiFloatAdSpaceType(), new OnIncentiveAdListener() {
                    @Override
                    public void onIncentiveAdClose(boolean isWon) {
                        Log.d("obtain_time_menu", "是否赢得奖励 " + isWon);
                        if (isWon) {
                            HttpUtils.getInstance().freeTimeAdvert(HomeNewActivity.this, SPUtils.getInstance(HomeNewActivity.this).getJiLiFloatAdFreeTimeId());
                        }
                    }
                });
            }
        });
        Log.e("leon_log", "-------------------------- float status " + SPUtils.getInstance(HomeNewActivity.this).getAdSceneFloatStatus());
        // The info-flow ad container is shown only when the preference allows it, and its close
        // callback hides it again.
        if (SPUtils.getInstance(this).getXinXiLiuAdShow()) {
            xin_xi_liu_ad_layout.setVisibility(View.VISIBLE);
            AdXinXiLiuUtils.getInstance().showAd(HomeNewActivity.this, SPUtils.getInstance(HomeNewActivity.this).getXinXiLiuAdId(), SPUtils.getInstance(HomeNewActivity.this).getXinXiLiuAdSpaceType(), xin_xi_liu_ad_layout, new OnAdXinXiLiuListener() {
                @Override
                public void onAdXinXiLiuClose() {
                    xin_xi_liu_ad_layout.setVisibility(View.GONE);
                }
            });
        }
        setAdLayout(ad_layout);
    }

    /**
     * 更新搜索显示状态
     */
    private void updateSearchDisplay() {
        // Two modes. If the text is empty or editing is on, the real EditText shows its own
        // colored text and cursor, and the mirror and fake cursor are hidden. Otherwise the
        // EditText text turns transparent and search_tv shows the same content with a blinking
        // fake cursor after it. For example, "abc" while unfocused shows "abc" in search_tv and a
        // cursor right of it.
        String content = search_et.getText().toString();
        if (TextUtils.isEmpty(content) || isSearchEditing) {
            if (search_tv.getVisibility() == View.VISIBLE) {
                search_tv.setVisibility(View.GONE);
            }
            search_cursor_view.clearAnimation();
            search_cursor_view.setVisibility(View.GONE);
            search_et.setTextColor(searchTextColor);
            search_et.setCursorVisible(true);
        } else {
            if (search_tv.getVisibility() == View.GONE) {
                search_tv.setVisibility(View.VISIBLE);
            }
            search_tv.setText(content);
            search_et.setTextColor(Color.TRANSPARENT);
            search_et.setCursorVisible(false);
            // Keeps the real caret at the end, so returning to editing continues after the last
            // character.
            search_et.setSelection(content.length());
            updateSearchCursorPosition();
        }
    }

    private void updateSearchCursorPosition() {
        // Posted so that search_tv has been laid out with its new text before its left edge and
        // width are read; reading them at once could use the old width.
        search_tv.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) search_cursor_view.getLayoutParams();
                // Places the cursor 2dp past the mirror's right edge. For example, left 40 px and
                // width 120 px at density 3 give 40 + 120 + 6 = 166 px.
                params.leftMargin = search_tv.getLeft() + search_tv.getWidth() + dpToPx(2);
                search_cursor_view.setLayoutParams(params);
                if (search_cursor_view.getVisibility() != View.VISIBLE) {
                    search_cursor_view.setVisibility(View.VISIBLE);
                }
                search_cursor_view.clearAnimation();
                search_cursor_view.startAnimation(searchCursorBlinkAnimation);
            }
        });
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 2dp at density 2.75 gives 5.5, which rounds to
        // 6.
        return Math.round(dp * density);
    }

    private void showSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(search_et, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Clears the flag and focus, then redraws. The focus listener also sets the flag to false when
     * focus is lost, so both paths agree.
     */
    private void exitSearchEditing() {
        isSearchEditing = false;
        search_et.clearFocus();
        hideKeyboard();
        updateSearchDisplay();
    }

    /**
     * Hides the fixed ad area and both floating menus; called through the base class hook.
     */
    @Override
    protected void shieldCloseAd() {
        ad_layout.setVisibility(View.GONE);
        float_menu.setVisibility(View.GONE);
        obtain_time_menu.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets only when the field is unfocused, so a search still being edited keeps its state
        // on return.
        if (!search_et.hasFocus()) {
            isSearchEditing = false;
            updateSearchDisplay();
        }
        // The market-comment float appears only when scene float status is 1 and no comment has
        // been recorded yet.
        float_menu.setVisibility(SPUtils.getInstance(HomeNewActivity.this).getAdSceneFloatStatus() == 1 && !SPUtils.getInstance(HomeNewActivity.this).getMarketCommented() ? View.VISIBLE : View.GONE);
        obtain_time_menu.setVisibility(SPUtils.getInstance(HomeNewActivity.this).getJiLiFloatAdShow() ? View.VISIBLE : View.GONE);
        // Reloaded on every resume, so changes made on other screens, such as ShortcutsActivity,
        // appear here.
        shortcutsList = ShortcutsUtils.getInstance().shortcutsHomeList(false);
        shortcutsAdapter.setList(shortcutsList);
        // Runs after the visibility lines above, so a recorded comment always wins and hides the
        // ads and float menu.
        if (SPUtils.getInstance(this).getMarketCommented()) {
            xin_xi_liu_ad_layout.setVisibility(View.GONE);
            ad_layout.setVisibility(View.GONE);
            float_menu.setVisibility(View.GONE);
        }
        // 市场评论
        if (SPUtils.getInstance(HomeNewActivity.this).getAdSceneFloatStatus() == 1 && SPUtils.getInstance(HomeNewActivity.this).getMarketCommentFloatJumping()) {
            // The jumping flag is set by marketComment before leaving for the market; it is
            // cleared inside the callback.
            marketCommentCallback();
        }
    };

    private void browserSearch(String searchText) {
        // Restores the mirror display before leaving, so the home screen shows the query on
        // return.
        exitSearchEditing();
        // The query is stored together with the engine that is currently selected.
        DBUtils.getInstance().addSearchHistory(searchText, BrowserSPUtils.getInstance().getEngine());
        Intent intent = new Intent(HomeNewActivity.this, BrowserActivity.class);
        intent.putExtra("search_text", searchText);
        intent.putExtra("search_type", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void searchAd(String searchText) {
        Log.d("home_new_aty", "searchAd ");
        // The interstitial ad is shown only when enabled and no comment is recorded; in that case
        // the search runs from onAdClose, after the ad is closed.
        if (SPUtils.getInstance(this).getSearchAdShow() && !SPUtils.getInstance(this).getMarketCommented()) {
            AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(HomeNewActivity.this).getSearchAdId(), SPUtils.getInstance(HomeNewActivity.this).getSearchAdSpaceType(), new OnAdChaPingAdListener() {
                @Override
                public void onAdClose() {
                    browserSearch(searchText);
                }
            });
        } else {
            browserSearch(searchText);
        }
    }

    /**
     * The layout is drawn into a bitmap and cached in App before ShortcutsActivity starts, while
     * root_layout is still measured on screen.
     */
    @OnClick({R.id.all_tv})
    public void allClick() {
        // 截取首页布局并缓存
        Bitmap bitmap = captureLayout(root_layout);
        App.app.addHomeBitmap(bitmap);
        startActivity(ShortcutsActivity.class);
    }

    @OnClick({R.id.marker_iv})
    public void markerClick() {
        startActivity(MarkHistoryActivity.class);
    }

    @OnClick({R.id.theme_iv})
    public void themeClick() {
        themeDialog.show();
    }

    @OnClick({R.id.setting_iv})
    public void settingClick() {
        startActivity(SettingActivity.class);
    }

    @OnClick({R.id.share_iv})
    public void shareClick() {
        ShareUtils.getInstance().shareApp(HomeNewActivity.this, SPUtils.getInstance(HomeNewActivity.this).getApkUrl());
    }

    /**
     * search_tv is visible only in mirror mode; a tap here switches to editing, focuses the field
     * and puts the caret at the end.
     */
    @OnClick({R.id.search_tv})
    public void searchClick() {
        isSearchEditing = true;
        updateSearchDisplay();
        search_et.requestFocus();
        search_et.setSelection(search_et.getText().length());
        // The keyboard is requested on a later pass so that the focus request has taken effect
        // first.
        search_et.post(new Runnable() {
            @Override
            public void run() {
                showSearchKeyboard();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the focused search field ends editing. The event still goes to super, so
        // the same tap also reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && search_et.hasFocus()) {
            Rect rect = new Rect();
            search_et.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                exitSearchEditing();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Dark status-bar icons are used only with the light theme.
        return !isDarkThemeActive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in initViews so the app-wide activity list does not keep
        // this instance.
        BaseApp.app.removeActivity(this);
    }

    /**
     * If a praise text is configured, it is copied to the clipboard for pasting. The jumping flag
     * is then saved before the market opens, so onResume can run marketCommentCallback on return.
     */
    private void marketComment() {
        if (!TextUtils.isEmpty(SPUtils.getInstance(HomeNewActivity.this).getMarketCommentPraise())) {
            Utils.getInstance().copy(SPUtils.getInstance(HomeNewActivity.this).getMarketCommentPraise(), HomeNewActivity.this);
            MyToast.show(HomeNewActivity.this, "已为您复制简便评论，粘贴即可使用");
        }
        SPUtils.getInstance(HomeNewActivity.this).setMarketCommentFloatJumping(true);
        MarketCommentUtils.getInstance().marketComment(HomeNewActivity.this);
    }

    /**
     * Runs on the main thread when the ad configuration reloads after a comment. It forwards a
     * MarketCommentRemoveAdEvent and marks the comment screen as no longer showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentAdConfigEvent(MarketCommentAdConfigEvent marketCommentAdConfigEvent) {
        Log.d("market_comment_aty", "评论去广告成功，再次请求广告配置成功，关闭页面");
        EventBus.getDefault().post(new MarketCommentRemoveAdEvent());
        SPUtils.getInstance(HomeNewActivity.this).setMarketCommentShowing(false);
    }

    private void marketCommentCallback() {
        if (SPUtils.getInstance(HomeNewActivity.this).getMarketCommentFloatJumping()) {
            // The flag is cleared first so that each market visit triggers at most one callback,
            // even if the activity resumes again.
            SPUtils.getInstance(HomeNewActivity.this).setMarketCommentFloatJumping(false);
            // Locale.ROOT keeps lower-casing independent of the device language when comparing
            // brand names.
            String brand = Build.BRAND.toLowerCase(Locale.ROOT);
            Log.d("market_comment_aty", "brand " + brand);
            // 小米、红米、华为、荣耀需先校验评论时间
            if (brand.equals("xiaomi") || brand.equals("redmi") || brand.equals("huawei") || brand.equals("honor")) {
                Log.d("market_comment_aty", "time " + SPUtils.getInstance(HomeNewActivity.this).getMarketCommentTime());
                if (SPUtils.getInstance(HomeNewActivity.this).getMarketCommentTime()) {
                    MyToast.show(HomeNewActivity.this, "领取成功，已为您去除广告" + SPUtils.getInstance(HomeNewActivity.this).getMarketCommentBenefit() + "小时~");
                    sceneSave();
                } else {
                    MyToast.show(HomeNewActivity.this, "还没有给好评哦!");
                }
            } else {
                sceneSave();
            }
        }
    }

    /**
     * 场景存储
     */
    private void sceneSave() {
        // Posts the fixed scene id. A parsed code of 0 marks the comment as done, reloads the ad
        // configuration and sends success. A non-zero code sends the server message, an
        // unparseable body sends a fixed server-error text, and a failure sends the throwable
        // text. All outcomes go through myHandler, so UI work runs on its looper whatever thread
        // the callback uses.
        HttpUtils.getInstance().sceneSave(HomeNewActivity.this, SPUtils.getInstance(HomeNewActivity.this).getAdSceneFixedId(), new OnHttpListener() {
            @Override
            public void onSuccess(String s) {
                BaseResult baseResult = GsonUtil.stringToObject(s, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.getCode() == 0) {
                        SPUtils.getInstance(HomeNewActivity.this).setMarketCommented(true);
                        HttpUtils.getInstance().adConfig(HomeNewActivity.this);
                        myHandler.obtainMessage(1).sendToTarget();
                    } else {
                        Message message = myHandler.obtainMessage(0);
                        message.obj = baseResult.getMsg();
                        myHandler.sendMessage(message);
                    }
                } else {
                    Message message = myHandler.obtainMessage(0);
                    message.obj = "服务器错误";
                    myHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Message message = myHandler.obtainMessage(0);
                message.obj = throwable.toString();
                myHandler.sendMessage(message);
            }
        });
    }

    /**
     * Tears down the interstitial helper, asks the app to finish ad activities, then hides every
     * ad container on this screen.
     */
    private void sceneSaveSuccess() {
        AdChaPingUtils.getInstance().onDestroy();
        BaseApp.app.finishAdActivity();
        ad_layout.setVisibility(View.GONE);
        float_menu.setVisibility(View.GONE);
        xin_xi_liu_ad_layout.setVisibility(View.GONE);
    }

    private void sceneSaveError(String msg) {
        MyToast.show(HomeNewActivity.this, msg);
    }

    private Bitmap captureLayout(View view) {
        // Sized to the view's current dimensions with 4 bytes per pixel, so a 1080x2340 layout
        // takes about 10 MB. A view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
