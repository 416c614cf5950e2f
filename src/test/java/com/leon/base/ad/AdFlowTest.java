/*
 * Runs the app's screens under Robolectric against a local BackendServer whose ad config the tests
 * switch on by name. Each test runs the splash until it starts home, continues from that intent,
 * then triggers an ad path and waits for the matching request to be recorded. Every activity
 * started through start is kept in a list and destroyed after the test. Two more tests drive the
 * looper ad helper directly and the shield event.
 */
package com.leon.base.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.leon.base.activity.AppLooperAdActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.listener.OnAdChaPingAppLooperListener;
import com.leon.base.shield.ShieldCloseAdEvent;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.activity.BrowserActivity;
import com.seldelin.zwslq.activity.HomeNewActivity;
import com.seldelin.zwslq.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    /**
     * Controllers kept so that tearDown can destroy every screen this test created.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Const.BASE_URL = BackendServer.start(0);
        // the user agreed on an earlier start (UserAgreeDialog's choice), so no dialog shows
        SPUtils.getInstance(BaseApp.app).setUserAgree(true);
        SPUtils.getInstance(BaseApp.app).setMarketCommented(false); // SPUtils outlives each test
        BaseApp.app.initXUtils();
    }

    @After
    public void tearDown() {
        // EventBus is static: a screen left over would also receive the next test's events.
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The one place that starts activities, so none escapes tearDown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds, idling the main looper each
     * time; it fails if the condition never becomes true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Switches the named ads on in the stand-in's config and runs the splash (ad config, SDK start) until it starts its next screen. */
    private Intent splash(String... names) throws Exception {
        for (String name : names) {
            // This edits the server's shared JSON data, which later requests from the splash read.
            BackendServer.data.getAsJsonObject("adConfig").getAsJsonObject(name).addProperty("show", true);
        }
        SplashActivity splash = start(SplashActivity.class, null);
        // peek leaves the intent in place; getNextStartedActivity then consumes and returns it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private HomeNewActivity home(String ad) throws Exception {
        // Home starts from the splash's own intent, as it would after a real splash.
        return start(HomeNewActivity.class, splash(ad));
    }

    private static String next(Activity activity) {
        // Consumes the next started intent, returning its class name or null when nothing was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashShowsItsAdThenGoesHome() throws Exception {
        Intent next = splash("splash");
        assertEquals(HomeNewActivity.class.getName(), next.getComponent().getClassName());
        // The ad-show report is sent asynchronously, so the test waits for it.
        await(() -> BackendServer.RECORDS.containsKey(Const.AD_SHOW));
        assertEquals("splash-001", BackendServer.RECORDS.get(Const.AD_SHOW).get(0).get("adId"));
    }

    @Test
    public void searchOpensTheBrowserAfterTheInterstitialCloses() throws Exception {
        HomeNewActivity home = home("search");
        EditText search = home.findViewById(R.id.search_et);
        search.setText("robolectric");
        // Sends the keyboard's search action as a user pressing search would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Right after the search the browser is not open yet; it waits for the interstitial to
        // close.
        assertNull(next(home));
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(BrowserActivity.class.getName(), next(home));
        await(() -> BackendServer.RECORDS.containsKey(Const.AD_SHOW));
        assertEquals("search-001", BackendServer.RECORDS.get(Const.AD_SHOW).get(0).get("adId"));
    }

    @Test
    public void rewardedFloatAdPlayedThroughPostsTheFreeTime() throws Exception {
        HomeNewActivity home = home("jiLiFloat");
        View menu = home.findViewById(R.id.obtain_time_menu);
        // The free-time menu shows only when the jiLiFloat ad is switched on.
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(menu);
        await(() -> BackendServer.RECORDS.containsKey(Const.FREE_TIME_ADVERT));
        assertEquals("free-time-001", BackendServer.RECORDS.get(Const.FREE_TIME_ADVERT).get(0).get("freeTimeId"));
    }

    /** A tap on a DragMenuView, which tells a tap from a drag by its touch events. */
    private static void tap(View menu) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and point with no movement in between, so the view reads
        // them as a tap.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 500, 0));
    }

    @Test
    public void marketCommentSavesTheSceneOnReturnAndRemovesTheAds() throws Exception {
        // floatStatus 1 in the scene config is the value the test waits for in SPUtils before
        // starting home.
        BackendServer.data.getAsJsonObject("sceneConfig").addProperty("floatStatus", 1);
        Intent next = splash("search");
        // the splash goes on with the ad config; the scene config answers beside it
        await(() -> SPUtils.getInstance(BaseApp.app).getAdSceneFloatStatus() == 1);
        HomeNewActivity home = start(HomeNewActivity.class, next);
        // The search ad is on before the market comment and must be off after it.
        assertTrue(SPUtils.getInstance(home).getSearchAdShow());
        View menu = home.findViewById(R.id.float_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(menu);
        // the user comments in the app store, then comes back to home
        started.get(started.size() - 1).pause().resume();
        await(() -> BackendServer.RECORDS.containsKey(Const.SCENE_SAVE));
        assertEquals("scene-fixed-001", BackendServer.RECORDS.get(Const.SCENE_SAVE).get(0).get("sceneId"));
        await(() -> !SPUtils.getInstance(home).getSearchAdShow());
        // Once the ads are removed, the float menu is hidden.
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void looperAdThatFailsToLoadLetsItsCloseListenerStartTheNext() {
        Activity activity = start(Activity.class, null);
        int[] closes = {0, 0}; // all closes; closes when the next ad had been started
        AdChaPingAppLooperUtils.getInstance(new OnAdChaPingAppLooperListener() {
            @Override
            public void onAdClose() {
                // Only the first close starts another ad; the guard stops each failing ad from
                // starting yet another one forever.
                if (++closes[0] == 1) {
                    AdChaPingAppLooperUtils.getInstance(this).showAD(activity, "", 7);
                    closes[1] = closes[0];
                }
            }
        }).showAD(activity, "", 7); // an empty ad id fails to load
        ShadowLooper.idleMainLooper();
        assertEquals("the next ad is loaded, not refused at once", 1, closes[1]);
        // Two closes in total: the second ad fails as well, and its close reaches the same
        // listener.
        assertEquals(2, closes[0]);
    }

    @Test
    public void shieldClosesTheAdScreen() throws Exception {
        AppLooperAdActivity ad = start(AppLooperAdActivity.class, null);
        // The assertion runs right after post, so the screen must finish during the post itself.
        EventBus.getDefault().post(new ShieldCloseAdEvent());
        assertTrue(ad.isFinishing());
        ShadowLooper.idleMainLooper();
    }
}
