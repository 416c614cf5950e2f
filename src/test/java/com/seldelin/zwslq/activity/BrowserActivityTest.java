/*
 * Drives BrowserActivity through search, its menus, the screenshot permission flow and the
 * geolocation prompt. open builds the activity from an intent: search_type 1 carries search words
 * and search_type 2 carries a URL. finishPage then plays the page load by calling the WebView's
 * clients by hand. tapMenu opens a menu dialog and clicks an item by adapter position. Each test
 * checks the database, preferences, started intents or toasts that result, and tearDown destroys
 * the activity held in controller.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.model.SearchHistory;
import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Set by open(), which every test reaches directly or through finishPage, because tearDown
     * pauses and destroys it.
     */
    private ActivityController<BrowserActivity> controller;

    @After
    public void tearDown() {
        // EventBus is static: a left-over browser would also receive the next test's events.
        controller.pause().stop().destroy();
    }

    private WebView open(Intent intent) {
        // the user agreement was accepted earlier: that is when the app starts xUtils
        BaseApp.app.initXUtils();
        // setup() takes the activity to resumed; idling the looper then runs the work it posted,
        // such as the first page load.
        controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get().findViewById(R.id.web_view);
    }

    @Test
    public void searchLoadsTheChosenEnginesUrl() {
        // The engine preference is set before the activity reads it; engine 1 gives the baidu URL
        // checked below.
        BrowserSPUtils.getInstance().setEngine(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("search_type", 1).putExtra("search_text", "robolectric");
        WebView webView = open(intent);
        assertEquals("https://www.baidu.com/s?wd=robolectric", shadowOf(webView).getLastLoadedUrl());

        // the search box searches again with the same engine and keeps the words in history
        EditText searchEt = controller.get().findViewById(R.id.search_et);
        searchEt.setText("c++ & java");
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected URL shows the words percent-encoded, '+' as %2B, space as %20 and '&' as
        // %26, so they stay one query value.
        assertEquals("https://www.baidu.com/s?wd=c%2B%2B%20%26%20java", shadowOf(webView).getLastLoadedUrl());
        boolean saved = false;
        // searchHistoryList takes the engine, so the history is read back under engine 1, the
        // engine used for the search.
        for (SearchHistory history : DBUtils.getInstance().searchHistoryList(1)) {
            saved |= "c++ & java".equals(history.getSearch_content());
        }
        assertTrue(saved);
    }

    /** Opens a URL and lets the "renderer" finish it with a title. */
    private void finishPage(String url, String title) {
        WebView webView = open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("search_type", 2).putExtra("search_url", url));
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        ShadowWebView shadow = shadowOf(webView);
        // ShadowWebView renders nothing, so the clients the activity installed are called in the
        // order a real load calls them: started, title, finished.
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebChromeClient().onReceivedTitle(webView, title);
        shadow.getWebViewClient().onPageFinished(webView, url);
    }

    private void tapMenu(int position) {
        tapMenu(R.id.more_ll, position);
    }

    /**
     * Opens the menu from the given button, lays out the dialog's list by hand and clicks the item
     * at the given adapter position.
     */
    private void tapMenu(int menuId, int position) {
        controller.get().findViewById(menuId).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Without this measure and layout the dialog's RecyclerView has no laid-out children, and
        // findViewHolderForAdapterPosition would find no holder.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuAddsTheFinishedPageAsBookmark() {
        String url = "http://127.0.0.1/mark-page";
        finishPage(url, "Mark page");
        // Item 0 of the more menu adds the finished page to bookmarks.
        tapMenu(0);
        boolean marked = false;
        for (BFile file : DBUtils.getInstance().getMarkDataList()) {
            marked |= url.equals(file.getUrl()) && "Mark page".equals(file.getName());
        }
        assertTrue(marked);
        boolean history = false;
        for (BFile file : DBUtils.getInstance().getHistoryList(controller.get())) {
            history |= url.equals(file.getUrl());
        }
        assertTrue("a finished page is saved in history and stays there once bookmarked", history);

        controller.get().findViewById(R.id.markers_ll).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debounce (static) take clicks again
        // The markers button must start BookMarkerActivity.
        assertEquals(BookMarkerActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuAddsThePageToShortcuts() {
        // Desktop mode is turned off first, so the assertFalse below shows that the shortcut item
        // did not turn it on.
        BrowserSPUtils.getInstance().setDesktopModel(false);
        String url = "http://127.0.0.1/shortcut-page";
        finishPage(url, "Shortcut page");
        // Item 3 of the more menu adds the page to the shortcuts.
        tapMenu(3);
        assertFalse("adding to the home screen leaves desktop mode alone", BrowserSPUtils.getInstance().getDesktopModel());

        Shortcuts added = null;
        // The added row is found by URL among shortcutsList(3); the last matching row wins.
        for (Shortcuts shortcuts : DBUtils.getInstance().shortcutsList(3)) {
            if (url.equals(shortcuts.getUrl())) added = shortcuts;
        }
        assertEquals("Shortcut page", added.getName());
        assertEquals(1, added.getStatus());
    }

    @Test
    public void bottomMenuSharesThePage() {
        String url = "http://127.0.0.1/share-page";
        finishPage(url, "Share page");
        // Item 4 of the bottom menu starts a chooser, whose EXTRA_INTENT must carry the page URL
        // as EXTRA_TEXT.
        tapMenu(R.id.menu_ll, 4);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void screenshotAsksForStorageThenSavesThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        int uid = app.getApplicationInfo().uid;
        // MODE_IGNORED makes all-files access read as off, so the screenshot item has to ask for
        // it before saving.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        finishPage("http://127.0.0.1/shot-page", "Shot page");
        List<Thread> drawnOn = new CopyOnWriteArrayList<>();
        // A transparent foreground that records the thread each draw runs on. The screenshot draws
        // the root layout, so this foreground is drawn too.
        controller.get().findViewById(R.id.root_layout).setForeground(new ColorDrawable(0) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn.add(Thread.currentThread());
            }
        });
        // Item 2 of the more menu takes the screenshot.
        tapMenu(2);

        // prompt -> 确定 -> the system page for all-files access; the user turns it on and comes back
        ShadowDialog.getLatestDialog().findViewById(com.leon.base.R.id.confirm_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Access is turned on before the result comes back, as if the user allowed it in the
        // settings page, so the check made on the result finds it allowed.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(controller.get()).receiveResult(settings, Activity.RESULT_OK, null);

        // The picture may be saved later, so the test polls up to 500 times, 10 ms apart, running
        // main-looper work until a toast appears.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The custom toast's toast_tv text must match the saved-picture message exactly.
        assertTrue(ShadowToast.showedCustomToast("网页截图已保存到相册", com.leon.base.R.id.toast_tv));
        // A non-empty list shows the page was drawn at all; the loop below then requires every
        // draw to be on the main thread.
        assertFalse(drawnOn.isEmpty());
        for (Thread thread : drawnOn) {
            assertEquals("the page is drawn on the main thread", Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void pageAsksTheUserBeforeItGetsTheLocation() {
        WebView webView = open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("search_type", 2).putExtra("search_url", "http://127.0.0.1/map"));
        List<Boolean> answers = new ArrayList<>();
        // The callback records each answer given to the page. An empty list right after the prompt
        // shows nothing was granted or denied before the user chose.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1",
                (origin, allow, retain) -> answers.add(allow));
        assertTrue(answers.isEmpty());
        // Cancelling the dialog must answer exactly once, with allow set to false.
        ShadowDialog.getLatestDialog().findViewById(com.leon.base.R.id.cancel_tv).performClick();
        assertEquals(List.of(false), answers);
    }
}
