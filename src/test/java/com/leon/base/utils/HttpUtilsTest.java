/*
 * Checks that the splash app-interface and ad-config requests still post their events when nothing
 * answers at the server address. The test subscribes itself to every event on the default EventBus
 * between setUp and tearDown and records each event's class. await then polls the main looper
 * until both expected classes are present.
 */
package com.leon.base.utils;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashAppInterfaceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write list, because events may be added on a posting thread while the polling loop
     * reads the list.
     */
    private final List<Class<?>> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event.getClass());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Polls up to 500 times, 10 ms apart, running queued main-looper work each round so callbacks
     * posted to the main thread can deliver. It fails the test if the condition still does not
     * hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void failedRequestStillMovesTheChainOn() throws Exception {
        // Port 0 gets a free port, and closing the socket at once leaves nothing listening on it,
        // so both requests fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            Const.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort();
        }
        HttpUtils.getInstance().appInterface(context);
        HttpUtils.getInstance().adConfig(context);
        await(() -> events.contains(SplashAppInterfaceEvent.class) && events.contains(SplashAdConfigEvent.class));
    }
}
