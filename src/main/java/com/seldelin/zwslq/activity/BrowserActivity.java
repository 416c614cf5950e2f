/*
 * Runs an in-app web browser: the launching intent chooses between a keyword search and a direct
 * URL, and the WebView is set up with JavaScript, storage and zoom before that first load. WebView
 * callbacks keep the shared title and url fields current and record each finished page in history.
 * They also send non-web schemes to other apps through intents. The menu actions, bookmark and
 * shortcut saving, sharing and the permission-gated screenshot all read those fields. initViews
 * binds the views, registers for EventBus events and installs the WebView handlers; onDestroy
 * unregisters and destroys the WebView.
 */
package com.seldelin.zwslq.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.leon.base.activity.FeedbackActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.ScreenUtils;
import com.leon.base.utils.ShareUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.dialog.AddMarkDialog;
import com.seldelin.zwslq.dialog.MenuDialog;
import com.seldelin.zwslq.dialog.ThemeDialog;
import com.seldelin.zwslq.event.BrowserUrlEvent;
import com.seldelin.zwslq.event.DesktopModelEvent;
import com.seldelin.zwslq.event.WebShowPicEvent;
import com.seldelin.zwslq.listener.OnAddMarkDialogListener;
import com.seldelin.zwslq.listener.OnMenuDialogListener;
import com.seldelin.zwslq.utils.BrowserConst;
import com.seldelin.zwslq.utils.BrowserSPUtils;
import com.seldelin.zwslq.utils.ScreenShotUtils;
import com.seldelin.zwslq.widget.WebViewProgressBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one browsing session; title and url track what the WebView last reported and feed the
 * menu, history, shortcut and screenshot actions.
 */
public class BrowserActivity extends BrowserBaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.webview_progressbar)
    WebViewProgressBar webview_progressbar;

    /**
     * Each dialog is created once in initDialogs and reused on every show; themeDialog is opened
     * from menu entry 9.
     */
    private MenuDialog menuDialog;
    private AddMarkDialog addMarkDialog;
    private ThemeDialog themeDialog;
    /**
     * title is set by onReceivedTitle, and url by main-frame navigations, finished pages, searches
     * and bus events. base_url is the query prefix that loadBaiduSearch appends the encoded text
     * to, and it is chosen from the stored engine.
     */
    private String title,url,base_url;
    /**
     * Launch parameters read in initViews; search_text is later replaced by the trimmed contents
     * of the search box on each new search.
     */
    private String search_url,search_text;
    private int search_type;

    /**
     * screenShotPemrisson shows these two together: permissionDialog explains the need for storage
     * access and yesNoDialog asks for consent. Either button of yesNoDialog dismisses
     * permissionDialog.
     */
    private PermissionDialog permissionDialog;
    private YesNoDialog yesNoDialog;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * Set true in onPageStarted and cleared whenever handleUrlLoading sees a main-frame URL, so
     * isPageOk, copied from it in onPageFinished, ends true only if no main-frame override check
     * ran after the load started.
     */
    private boolean isRedirect = false;//已經開始加載
    private boolean isPageOk = false; //網頁已經加載完成

    /**
     * Compared case-insensitively with the parsed scheme in handleUrlLoading.
     */
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    @Override
    protected int getViewId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initDialogs() {
        menuDialog = new MenuDialog(this, new OnMenuDialogListener() {
            @Override
            public void onHome() {
                startActivity(HomeNewActivity.class);
                finish();
            }

            @Override
            public void onSetting() {
                startActivity(SettingActivity.class);
            }

            @Override
            public void onMenuClick(int type, String title, String url) {
                // Code 2 saves a bookmark, 3 opens MarkHistoryActivity, 4 starts the screenshot
                // permission flow, 5 stores a shortcut, 8 shares, 9 opens the theme dialog, 10
                // opens feedback and 11 finishes every activity the app tracks.
                switch (type) {
                    case 2:
                        // title and url here are the listener's parameters, which shadow the
                        // activity fields; case 5 reads the fields explicitly instead.
                        DBUtils.getInstance().addMark(title,url,
                                BFileUtils.getInstance().getMarkRootPath(BrowserActivity.this));
                        MyToast.show(BrowserActivity.this, "已添加到书签");
                        break;
                    case 3:
                        startActivity(MarkHistoryActivity.class);
                        break;
                    case 4:
                        screenShotPemrisson();
                        break;
                    case 5:
                        // The shortcut takes the current page title and url, which are still null
                        // if no title or navigation has been reported yet; type 3 and status 1 are
                        // stored as given.
                        Shortcuts shortcuts = new Shortcuts();
                        shortcuts.setName(BrowserActivity.this.title);
                        shortcuts.setUrl(BrowserActivity.this.url);
                        shortcuts.setType(3);
                        shortcuts.setStatus(1);
                        DBUtils.getInstance().saveShortcuts(shortcuts);
                        MyToast.show(BrowserActivity.this, "添加成功");
                        break;
                    case 8:
                        // Shares the WebView's live URL rather than the url field.
                        ShareUtils.getInstance().shareUrl(BrowserActivity.this, webView.getUrl());
                        break;
                    case 9:
                        themeDialog.show();
                        break;
                    case 10:
                        BrowserActivity.this.startActivity(FeedbackActivity.class);
                        break;
                    case 11:
                        BaseApp.app.finishAllActivities();
                        break;
                }
            }
        });

        // The success callback is empty, so nothing here reacts when a mark is added through this
        // dialog.
        addMarkDialog = new AddMarkDialog(this, new OnAddMarkDialogListener() {
            @Override
            public void onAddMarkSuccess() {

            }
        });

        themeDialog = new ThemeDialog(this);
        permissionDialog = new PermissionDialog(this);
        // Confirming asks the system for storage access: all-files access on Android 12 (S) and
        // later, read and write external storage below that. Both grant paths take the screenshot.
        yesNoDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onConfirm(int which) {
                permissionDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    XXPermissions.with(BrowserActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // title resolves to the activity field when the callback
                                    // fires, so the screenshot uses the title of the page showing
                                    // at grant time.
                                    screenShot(title);
                                    Log.d("browser_aty","获取权限成功");
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never means the user chose not to be asked again, so the
                                    // only route left is the app's permission settings screen.
                                    if (never) {
                                        Log.e("browser_aty", "被永久拒绝授权，请手动授予读写权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(BrowserActivity.this, permissions);
                                    } else {
                                        Log.e("browser_aty", "获取读写权限失败");
                                        MyToast.show(BrowserActivity.this, "缺少权限，该功能暂时无法使用");
                                    }
                                }
                            });

                } else {
                    // Below Android 12 both legacy storage permissions are requested in one call,
                    // and the callbacks behave as in the branch above.
                    XXPermissions.with(BrowserActivity.this).permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    screenShot(title);
                                    Log.d("browser_aty","获取权限成功");
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        Log.e("browser_aty", "被永久拒绝授权，请手动授予读写权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(BrowserActivity.this, permissions);
                                    } else {
                                        Log.e("browser_aty", "获取读写权限失败");
                                        MyToast.show(BrowserActivity.this, "缺少权限，该功能暂时无法使用");
                                    }
                                }
                            });
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the explanation; no permission is requested.
                permissionDialog.dismiss();
            }
        });

    }

    @Override
    protected void initViews() {
        // Binding must come before any use of the annotated views.
        ButterKnife.bind(this);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Registered in the app's activity list so menu code 11 can finish it; onDestroy removes
        // it.
        BaseApp.app.addActivity(this);
        switch (BrowserSPUtils.getInstance().getEngine()) {
            case BrowserConst.ENGINE_BAIDU:
                base_url = "https://www.baidu.com/s?wd=";
                break;
            case BrowserConst.ENGINE_360:
                base_url = "https://www.so.com/s?q=";
                break;
            case BrowserConst.ENGINE_SOUGOU:
                base_url = "https://www.sogou.com/web?query=";
                break;
            case BrowserConst.ENGINE_BING:
                base_url = "https://cn.bing.com/search?q=";
                break;
        }
        // Defaults to 1, so an intent without the extra runs a keyword search.
        search_type = getIntent().getIntExtra("search_type",1);
        search_text = getIntent().getStringExtra("search_text");
        search_url = getIntent().getStringExtra("search_url");

        // Settings and handlers are installed before the first load so that load already uses
        // them.
        initWebView();
        //加载搜索网页
        Log.d("browser_aty","search_type "+search_type);
        // Any other type leaves the WebView empty until the user searches or a bus event supplies
        // a URL.
        switch (search_type) {
            case 1:
                Log.e("browser_aty","关键词搜索 "+search_text);
                loadBaiduSearch();
                break;
            case 2:
                Log.e("browser_aty","url加载 "+search_url);
                // search_url is loaded as given; the url field stays unset until a navigation
                // check or onPageFinished reports.
                webView.loadUrl(search_url);
                break;
        }

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; blank input is swallowed without
                // loading, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = search_et.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        browserSearch(searchText);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initWebView() {
        // The running flag stays set until onDestroy clears it.
        App.app.setBrowserRunning(true);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Lets HTTPS pages load HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Images follow the saved show-pictures switch; false skips the reload because no page is
        // loaded yet.
        applyWebImageSettings(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Background and body text colour follow the dark theme; the script runs at once, before
        // the first page has loaded.
        webView.setBackgroundColor(getResources().getColor(SPUtils.getInstance(this).getThemeIndex() == SPUtils.THEME_DARK ? R.color.color_101010 : R.color.white));
        webView.evaluateJavascript(SPUtils.getInstance(this).getThemeIndex() == SPUtils.THEME_DARK ? "document.body.style.color = 'white'" : "document.body.style.color = 'black'", null);

        //自适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Log.d("browser_aty","userAgent "+webSettings.getUserAgentString());
        //替换userAgent

        if (BrowserSPUtils.getInstance().getDesktopModel()) {
            // Desktop mode sends a desktop browser agent so sites serve desktop layouts, otherwise
            // a mobile WebView agent is sent; desktopModelEvent repeats the same choice when the
            // switch changes.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36");
        }
        else {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 12; PDYT20 Build/SP1A.210812.016; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/97.0.4692.98 Mobile Safari/537.36");
        }

        // Installs the navigation, chrome and download handlers.
        initWebViewClient1();
    }

    private void addHistory() {
        // Saves the current title and url; called from onPageFinished right after url is updated,
        // while title is whatever onReceivedTitle last set.
        DBUtils.getInstance().addHistory(this,title,url);
    }

    public void loadBaiduSearch() {
        // The box is refilled only for non-empty text, so an empty search leaves the box as it
        // was.
        if (!TextUtils.isEmpty(search_text)) {
            this.search_et.setText(search_text);
        }
        // Appends the percent-encoded text to the engine prefix: with a prefix ending in ?q= and
        // text cats & dogs, Uri.encode gives cats%20%26%20dogs. url is set before loading so menu
        // actions see the search page at once.
        this.url = base_url+Uri.encode(search_text);
        webView.loadUrl(url);
    }

    @OnClick(R.id.close_ll)
    public void closeClick() {
        // Stops the running load and clears back history before the activity finishes.
        webView.stopLoading();
        webView.clearHistory();
        finish();
    }

    @OnClick(R.id.back_ll)
    public void backClick() {
        // Does nothing when there is no back history, unlike the hardware back key, which then
        // returns home.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @OnClick(R.id.next_ll)
    public void nextClick() {
        webView.goForward();
    }

    @OnClick(R.id.menu_ll)
    public void menuClick() {
        Log.d("browser_aty","url "+url);
        // Logs the current url, then opens the same menu as the more button.
        moreClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void desktopModelEvent(DesktopModelEvent event) {
        if (BrowserSPUtils.getInstance().getDesktopModel()) {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36");
        }
        else {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 12; PDYT20 Build/SP1A.210812.016; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/97.0.4692.98 Mobile Safari/537.36");
        }
        webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShowPicEvent(WebShowPicEvent event) {
        applyWebImageSettings(true);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            else {
                startActivity(HomeNewActivity.class);
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.app.setBrowserRunning(false);
        BaseApp.app.removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        webView.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void browserUrlEvent(BrowserUrlEvent event) {
        this.url = event.getUrl();
        webView.loadUrl(url);
    }

    private void browserSearch(String searchContent) {
        // Hides the keyboard and saves the query under the active engine, then re-reads the box,
        // which gives the same trimmed text when called from the editor action.
        hideKeyboard();
        //add to db
        DBUtils.getInstance().addSearchHistory(searchContent,BrowserSPUtils.getInstance().getEngine());
        search_text = this.search_et.getText().toString().trim();
        loadBaiduSearch();
    }

    /**
     * Alternative navigation handler: links with the first listed scheme reload inside the
     * WebView, intent links launch exactly as parsed, and every other URL is left to the WebView.
     * A parse or launch failure is swallowed and still reported as handled.
     */
    private void initWebViewClient2() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Same finish steps as the main handler, without hiding the progress bar.
                isPageOk = isRedirect;
                Log.d("browser_view","url "+url);
                BrowserActivity.this.url = url;
                addHistory();
                applyWebImageSettings(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(view, request.getUrl().toString());
            }

            private boolean handleUrl(WebView view, String url) {
                if (url.startsWith("bilibili://")) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("intent://")) {
                    // 处理 intent:// 链接
                    try {

                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        BrowserActivity.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return true;
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }
                // 其他链接，使用默认处理方式
                return false;
            }
        });
    }

    private void initWebViewClient1() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // isPageOk ends true only if no main-frame override check cleared isRedirect after
                // this load started.
                isPageOk = isRedirect;
                Log.d("browser_view","url "+url);
                // The finished URL replaces url so history and the menu show where redirects
                // ended.
                BrowserActivity.this.url = url;
                addHistory();
                // Reapplies image settings without reloading, picking up a switch changed during
                // the load.
                applyWebImageSettings(false);
                webview_progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("browser_view","onReceivedError 加载失败 "+error.getErrorCode() +" , "+error.getDescription());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This older callback carries no frame information, so the URL is treated as a
                // main-frame navigation.
                return handleUrlLoading(view, url, true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request without a URL is left to the WebView.
                if (request != null && request.getUrl() != null) {
                    return handleUrlLoading(view, request.getUrl().toString(), request.isForMainFrame());
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.d("browser_view","onReceivedSslError SSL证书错误, 取消加载页面");
                // Cancelling means a page with any certificate error stays unloaded; the user is
                // not asked.
                handler.cancel();  // 证书无效时不加载页面
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the done state for the new load and shows the progress bar, which
                // onProgressChanged or onPageFinished hides again.
                isRedirect = true;
                isPageOk = false;
                webview_progressbar.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Instead of opening a window, the link target under the last touch is loaded in
                // this WebView. resultMsg is never sent, so no second WebView is attached; with no
                // hit-test extra nothing loads.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null&&!TextUtils.isEmpty(hitTestResult.getExtra())) {
                    view.loadUrl(hitTestResult.getExtra());
                }
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 由用户决定是否允许网页获取位置
                YesNoDialog locationDialog = new YesNoDialog(BrowserActivity.this, new OnYesNoListener() {
                    @Override
                    public void onConfirm(int which) {
                        callback.invoke(origin, true, false);
                    }

                    @Override
                    public void onCancel() {
                        callback.invoke(origin, false, false);
                    }
                });
                locationDialog.show();
                locationDialog.setTitle(origin + " 请求获取您的位置，是否允许？");
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // Kept for history, shortcuts, the menu and the screenshot saver.
                title = t;
                Log.d("browser_view","title "+title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                webview_progressbar.setProgress(progress);
                // Progress runs 0 to 100; at 100 the bar hides even if onPageFinished has not
                // arrived yet.
                if (100 == progress) {
                    webview_progressbar.setVisibility(View.GONE);
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The http prefix also matches https, so only those two schemes reach the
                // downloader; blob or data downloads are ignored.
                if (downloadUrl != null && downloadUrl.startsWith("http")) {
                    Log.d("browser_view","下载 "+downloadUrl);
                    BFileUtils.getInstance().downloadFile(BrowserActivity.this,downloadUrl);
                }
            }
        });
    }

    /**
     * Returns false to let the WebView load a URL and true when the activity has taken the
     * navigation over. Subframe navigations always stay in the WebView and leave state untouched.
     * For a main-frame URL, isRedirect and url are updated first, even when the URL then goes to
     * another app. Example: tel:123 has scheme tel, which matches none of the kept schemes, so
     * openExternalScheme runs and the page stays.
     */
    private boolean handleUrlLoading(WebView view, String rawUrl, boolean isMainFrame) {
        if (TextUtils.isEmpty(rawUrl)) {
            return false;
        }
        Log.d("browser_view", "handleUrlLoading url " + rawUrl + " , isForMainFrame=" + isMainFrame);
        if (!isMainFrame) {
            return false;
        }
        isRedirect = false;
        url = rawUrl;
        Uri uri = Uri.parse(rawUrl);
        String scheme = uri.getScheme();
        // A URL with no scheme, such as a relative path, is left to the WebView.
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        // Web and in-document schemes stay in the WebView.
        if (SCHEME_HTTP.equalsIgnoreCase(scheme) || SCHEME_HTTPS.equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "blob".equalsIgnoreCase(scheme)
                || "data".equalsIgnoreCase(scheme)) {
            return false;
        }
        if ("intent".equalsIgnoreCase(scheme)) {
            return openIntentScheme(rawUrl);
        }
        // 其他 scheme 交给外部应用打开
        return openExternalScheme(uri);
    }

    /**
     * Parses an intent: URL and launches it. The component and selector are cleared and BROWSABLE
     * is added, so only activities that accept browser links can receive it. If no app handles it,
     * the browser_fallback_url extra, when present, loads in the WebView instead. Every path
     * returns true, so the WebView never loads the intent: URL itself.
     */
    private boolean openIntentScheme(String intentUrl) {
        try {
            Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
            if (intent == null) {
                return true;
            }
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    webView.loadUrl(fallbackUrl);
                }
            }
            return true;
        } catch (Exception e) {
            // Parse errors and any other launch failures end in a log and a toast.
            Log.e("browser_view", "intent scheme 处理失败 " + intentUrl, e);
            MyToast.show(this, "链接打开失败");
            return true;
        }
    }

    /**
     * Hands any other scheme to the system as a BROWSABLE VIEW intent; a failure only logs and
     * toasts, and true is returned on every path, so the WebView never tries the scheme.
     */
    private boolean openExternalScheme(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("browser_view", "外部 scheme 无法处理 " + uri, e);
            MyToast.show(this, "链接打开失败");
        } catch (Exception e) {
            Log.e("browser_view", "外部 scheme 打开失败 " + uri, e);
            MyToast.show(this, "链接打开失败");
        }
        return true;
    }

    @OnClick(R.id.markers_ll)
    public void markersClick() {
        startActivity(BookMarkerActivity.class);
    }

    @OnClick(R.id.refresh_ll)
    public void refreshClick() {
        // Guarded because refresh can be clicked when webView is null.
        if (webView != null) {
            webView.reload();
        }
    }

    @OnClick(R.id.more_ll)
    public void moreClick() {
        menuDialog.show();
        menuDialog.setTitleUrl(title, url);
    }

    /**
     * On Android 12 and later this checks all-files access, below that read and write storage. If
     * access is granted the capture runs at once; otherwise the explanation and consent dialogs
     * open, and yesNoDialog carries the flow on.
     */
    private void screenShotPemrisson() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (XXPermissions.isGranted(BrowserActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                screenShot(title);
            }
            else {
                permissionDialog.show();
                permissionDialog.setPermission("App正在申请手机读写权限","截取网页图片并保存到系统相册");
                yesNoDialog.show();
                yesNoDialog.setTitle("是否授权读写权限？");
            }
        }
        else {
            if (XXPermissions.isGranted(BrowserActivity.this, Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE)) {
                screenShot(title);
            }
            else {
                permissionDialog.show();
                permissionDialog.setPermission("App正在申请手机读写权限","截取网页图片并保存到系统相册");
                yesNoDialog.show();
                yesNoDialog.setTitle("是否授权读写权限？");
            }
        }
    }

    /**
     * Captures root_layout at full screen width and real height on the calling thread, then saves
     * on a pool thread. At ARGB_8888, four bytes a pixel, a 1080 by 2400 screen takes 1080 × 2400
     * × 4 = 10,368,000 bytes, about 10 MB.
     */
    private void screenShot(String title) {
        // 在主线程绘制页面，后台线程只保存图片
        Bitmap bitmap = ScreenShotUtils.capture( root_layout,
                ScreenUtils.getInstance().getScreenWidth(BrowserActivity.this), ScreenUtils.getScreenRealHeight(BrowserActivity.this),
                false, Bitmap.Config.ARGB_8888);
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Only whether the returned value is empty is checked; an empty result ends
                // silently with no toast.
                String url = ScreenShotUtils.screenshot(BrowserActivity.this,bitmap,title);
                if (!TextUtils.isEmpty(url)) {
                    // The toast is posted to the main looper because this runs on a pool thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MyToast.show(BrowserActivity.this,"网页截图已保存到相册");
                        }
                    });
                }
            }
        });
    }

    /**
     * 按图片显示开关设置 WebView，需要时重载当前页面使设置生效。
     */
    private void applyWebImageSettings(boolean reloadWhenEnabled) {
        // Returns early if there is no WebView to configure.
        if (webView == null) {
            return;
        }
        boolean showPic = BrowserSPUtils.getInstance().getWebShowPic();
        // Both settings move together: with showPic off, images neither load automatically nor
        // come from the network.
        webView.getSettings().setLoadsImagesAutomatically(showPic);
        webView.getSettings().setBlockNetworkImage(!showPic);
        // With a reload requested and a page set, the page is fetched again so the new image
        // setting takes effect; with no url there is nothing to reload.
        if (reloadWhenEnabled && !TextUtils.isEmpty(url)) {
            webView.reload();
        }
    }
}
