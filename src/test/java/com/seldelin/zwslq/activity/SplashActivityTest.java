/*
 * Robolectric tests cover the first start: the agreement dialog, its links loading pages from the
 * local backend, accepting leading to HomeNewActivity, and refusing closing the splash. setUp
 * points Const.BASE_URL at the URL that BackendServer.start(0) returns and stores the agreement as
 * not yet accepted. Every SplashActivity started through start() is recorded and destroyed after
 * the test. nextScreen() and tapLink() sleep and idle the main looper in turns until the backend's
 * answer has been handled.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.leon.base.activity.WebActivity;

import com.leon.base.dialog.UserAgreeDialog;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Each test may start more than one splash; all of them are destroyed in tearDown.
     */
    private final List<ActivityController<SplashActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Const.BASE_URL = BackendServer.start(0);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setUserAgree(false); // a first start
    }

    @After
    public void tearDown() {
        for (ActivityController<SplashActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    private static String nextScreen(SplashActivity splash) throws InterruptedException {
        // Waits at most 500 rounds of 10 ms for the splash to finish. It returns the class name of
        // the screen the splash started, or null if it started none.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeingReachesHomeAndASecondStartGoesStraightHome() throws Exception {
        SplashActivity first = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a first start, the latest dialog must be a UserAgreeDialog and it must be showing.
        assertTrue(dialog instanceof UserAgreeDialog && dialog.isShowing());
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals(HomeNewActivity.class.getName(), nextScreen(first));

        // The dialogs shown so far are counted. An unchanged count after the second start proves
        // that no agreement dialog appeared once the agreement was accepted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity second = start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(HomeNewActivity.class.getName(), nextScreen(second));
        // After the first start has been accepted, the database is expected to hold 4 home collect
        // entries.
        assertEquals(4, DBUtils.getInstance().getHomeCollectList().size());
    }

    /** Taps the agreement text's link-th link and waits for the answer to end the loading. */
    private static Intent tapLink(SplashActivity splash, Dialog agree, int link) throws InterruptedException {
        TextView content = agree.findViewById(com.leon.base.R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        // Taps the link-th ClickableSpan that getSpans returns over the whole text.
        text.getSpans(0, text.length(), ClickableSpan.class)[link].onClick(content);
        // The dialog shown right after the tap is taken to be the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails if loading is still showing after about 500 rounds.
        assertFalse(loading.isShowing());
        // Reads the application's started activities; the result is null when no page was opened.
        return shadowOf(splash.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreementLinkOpensItsPageAndAFailedAnswerOpensNone() throws Exception {
        SplashActivity splash = start();
        Dialog agree = ShadowDialog.getLatestDialog();
        Intent page = tapLink(splash, agree, 0);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The first link asks for the agreement of type 1.
        assertEquals(Const.BASE_URL + "/pages/agreement?type=1", page.getStringExtra("url"));

        // Without the "2" entry, the request for the second link fails. No page must then open,
        // and the agreement dialog must stay up.
        BackendServer.data.getAsJsonObject("agreements").remove("2"); // the backend answers an error
        assertNull(tapLink(splash, agree, 1));
        assertTrue(agree.isShowing());
    }

    @Test
    public void refusingClosesTheSplash() {
        SplashActivity splash = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        // Cancelling the agreement dialog must finish the splash.
        assertTrue(splash.isFinishing());
    }
}
