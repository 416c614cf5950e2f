/*
 * Robolectric tests check that choices on the settings screen reach other screens: the browser's
 * user agent, the tab reopened by the splash, the personalised push flag after a restart, the
 * search engine used from home, and the agreement page. setUp points Const.BASE_URL at the URL
 * that BackendServer.start(0) returns, then runs initXUtils. Every screen opened through start()
 * is recorded in started and destroyed in tearDown. next() polls for a screen that is started
 * after an answer from the backend.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Filled by start() in start order; tearDown destroys every screen in this list, including
     * screens a test opens after settings.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // EventBus is static: screens left registered would receive the next tests' events.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        // Assigned before initXUtils and before any screen is built, so every request made in the
        // test goes to the local server.
        Const.BASE_URL = BackendServer.start(0);
        BaseApp.app.initXUtils();
    }

    private SettingActivity openSettings() {
        return start(SettingActivity.class, null);
    }

    /** Runs the main looper (and waits for the stand-in) until the app starts the next screen. */
    private static Intent next() throws InterruptedException {
        Intent next = null;
        // At most 100 rounds: each round sleeps 20 ms of real time and then advances the main
        // looper's clock by 500 ms, so delayed posts also fire. The result is null if no screen
        // started, and the callers' getComponent() would then throw.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Reads the application's list of started activities, so a screen started from any
            // context is found.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void desktopSwitchReachesTheBrowsersUserAgent() {
        // BrowserSPUtils keeps its preferences in a static across tests: start from the default
        BrowserSPUtils.getInstance().setDesktopModel(false);
        // The click toggles desktop mode from the false set above to true.
        openSettings().findViewById(R.id.zmms_switch_iv).performClick();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("search_type", 2).putExtra("search_url", "https://example.com/");
        WebView webView = start(BrowserActivity.class, intent).findViewById(R.id.web_view);
        // A desktop user agent is expected to contain "Windows NT".
        assertTrue(webView.getSettings().getUserAgentString().contains("Windows NT"));
    }

    @Test
    public void closeExitTabSwitchOffReopensTheFirstTabOnNextStart() throws Exception {
        // This mark's URL is the URL the splash is expected to reopen.
        DBUtils.getInstance().addMark("Example", "https://example.com/", BFileUtils.getInstance().getMarkRootPath(RuntimeEnvironment.getApplication()));
        BrowserSPUtils.getInstance().setCloseExitTab(true);
        // The switch was stored as on, so this click turns closing tabs on exit off.
        openSettings().findViewById(R.id.gbckbq_switch_iv).performClick();
        // With the agreement already accepted, SplashActivity goes on without its agreement
        // dialog.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setUserAgree(true);

        start(SplashActivity.class, null);
        Intent next = next();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/", next.getStringExtra("search_url"));
    }

    @Test
    public void personalisedPushSwitchStaysOnAfterTheNextStart() throws Exception {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.setRecommendSwitch(false);
        openSettings().findViewById(R.id.gxhts_switch_iv).performClick();
        // The click toggles the switch from the false stored above to true.
        assertTrue(sp.getRecommendSwitch());

        // the startup chain's feature answer (its logShow) is stored before the check
        sp.setLogShow(false);
        sp.setUserAgree(true);
        start(SplashActivity.class, null);
        // Waits up to 100 rounds of 20 ms plus 500 ms of looper time for logShow to become true.
        for (int i = 0; i < 100 && !sp.getLogShow(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(sp.getLogShow());
        // The switch must still be on after the startup chain has run.
        assertTrue(sp.getRecommendSwitch());
    }

    @Test
    public void engineChoiceReachesTheSearchUrl() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.engin_iv).performClick();
        // Choosing Bing in the engine dialog must change the URL that later searches build.
        ShadowDialog.getLatestDialog().findViewById(R.id.bing_layout).performClick();
        EditText search_et = home.findViewById(R.id.search_et);
        search_et.setText("robolectric");
        search_et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The search is expected to start the browser from the home screen; its intent is passed
        // on unchanged to a real BrowserActivity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebView webView = start(BrowserActivity.class, intent).findViewById(R.id.web_view);
        // The query is expected to be appended after q= in the chosen engine's search URL.
        assertEquals("https://cn.bing.com/search?q=robolectric", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void agreementLinkOpensItsPageFromTheBackend() throws Exception {
        openSettings().findViewById(R.id.yhxy_layout).performClick();

        // The page opens only after the backend answers, hence next() rather than a single read.
        Intent next = next();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议", next.getStringExtra("title"));
        // The link is expected to load the agreement page of type Const.USER_PROXY from the local
        // backend.
        assertEquals(Const.BASE_URL + "/pages/agreement?type=" + Const.USER_PROXY, next.getStringExtra("url"));
    }
}
