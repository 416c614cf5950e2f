package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.leon.base.activity.WebActivity;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.dialog.EngineDialog;
import com.seldelin.zwslq.event.DesktopModelEvent;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// BrowserActivity and SplashActivity are not in the build yet: these tests follow each setting to
// BrowserSPUtils and the browser's event, which BrowserActivity.initWebView / desktopModelEvent and
// SplashActivity.goHome read.
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private boolean desktopEvent;

    @Subscribe
    public void onDesktopModelEvent(DesktopModelEvent event) {
        desktopEvent = true;
    }

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void desktopSwitchReachesTheBrowser() {
        EventBus.getDefault().register(this);
        open().findViewById(R.id.zmms_switch_iv).performClick();
        EventBus.getDefault().unregister(this);

        assertTrue(BrowserSPUtils.getInstance().getDesktopModel());
        assertTrue(desktopEvent);
    }

    @Test
    public void closeExitTabSwitchKeepsTabsForNextStart() {
        assertTrue(BrowserSPUtils.getInstance().getCloseExitTab());
        open().findViewById(R.id.gbckbq_switch_iv).performClick();

        assertFalse(BrowserSPUtils.getInstance().getCloseExitTab());
    }

    @Test
    public void engineChoiceIsStored() {
        boolean[] called = {false};
        EngineDialog dialog = new EngineDialog(open(), () -> called[0] = true);
        dialog.show();
        dialog.findViewById(R.id.sougou_layout).performClick();

        assertEquals(3, BrowserSPUtils.getInstance().getEngine());
        assertTrue(called[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreementLinkOpensItsPageFromTheBackend() throws Exception {
        Const.BASE_URL = BackendServer.start(0);
        SettingActivity activity = open();
        activity.findViewById(R.id.yhxy_layout).performClick();

        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议", next.getStringExtra("title"));
        assertEquals(Const.BASE_URL + "/pages/agreement?type=" + Const.USER_PROXY, next.getStringExtra("url"));
    }
}
