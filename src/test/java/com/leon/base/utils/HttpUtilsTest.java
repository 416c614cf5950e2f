package com.leon.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.leon.base.event.MarketCommentAdConfigEvent;
import com.leon.base.event.SaveUserInfoEvent;
import com.leon.base.event.SplashAdConfigEvent;
import com.leon.base.event.SplashAppInterfaceEvent;
import com.leon.base.event.SplashVpnEvent;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.stub.BackendServer;
import com.seldelin.zwslq.result.NewsListResult;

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
    private final List<Class<?>> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event.getClass());
    }

    @Before
    public void setUp() throws Exception {
        Const.BASE_URL = BackendServer.start(0);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startupChainStoresConfigAndMovesOn() throws Exception {
        HttpUtils.getInstance().appInterface(context);
        HttpUtils.getInstance().saveAppInfo(context);
        HttpUtils.getInstance().vpn(context, true, false);
        HttpUtils.getInstance().adConfig(context);
        HttpUtils.getInstance().appInfo(context);
        await(() -> events.contains(SplashAdConfigEvent.class) && events.contains(SaveUserInfoEvent.class)
                && events.contains(SplashAppInterfaceEvent.class) && events.contains(SplashVpnEvent.class)
                && BackendServer.RECORDS.containsKey(Const.APP_INFO) && SPUtils.getInstance(context).getAppCode() != null);
        SPUtils sp = SPUtils.getInstance(context);
        assertTrue(sp.getAdSDKInit());
        assertFalse(sp.getSplashAdShow());
        assertEquals("splash-001", sp.getSplashAdId());
        assertEquals("ZWSLQ-1001", sp.getAppCode());
        assertEquals(1, BackendServer.RECORDS.get(Const.SAVE_APP_INFO).size());
    }

    @Test
    public void failedRequestStillMovesTheChainOn() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            Const.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort();
        }
        HttpUtils.getInstance().appInterface(context);
        HttpUtils.getInstance().adConfig(context);
        await(() -> events.contains(SplashAppInterfaceEvent.class) && events.contains(SplashAdConfigEvent.class));
    }

    @Test
    public void newsAreLoadedPageByPage() throws Exception {
        List<NewsListResult> pages = new CopyOnWriteArrayList<>();
        for (int page = 1; page <= 3; page++) {
            HttpUtils.getInstance().newsList("top", page, 5, new OnHttpListener() {
                @Override
                public void onSuccess(String json) {
                    pages.add(GsonUtil.stringToObject(json, NewsListResult.class));
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
            int count = page;
            await(() -> pages.size() == count);
        }
        assertEquals("0", pages.get(0).getError_code());
        assertEquals(5, pages.get(1).getResult().getData().size());
        assertEquals("本周天气以晴为主", pages.get(0).getResult().getData().get(1).getTitle());
        assertEquals("新学期课程表公布", pages.get(1).getResult().getData().get(0).getTitle());
        assertEquals(2, pages.get(2).getResult().getData().size());
    }

    @Test
    public void sceneSaveMakesTheNextAdConfigRemoveTheAds() throws Exception {
        BackendServer.data.getAsJsonObject("adConfig").getAsJsonObject("splash").addProperty("show", true);
        HttpUtils.getInstance().adConfig(context);
        await(() -> SPUtils.getInstance(context).getSplashAdShow());
        HttpUtils.getInstance().sceneSave(context, "scene-fixed-001", new OnHttpListener() {
            @Override
            public void onSuccess(String json) {
                // what HomeNewActivity does on a saved scene
                HttpUtils.getInstance().adConfig(context);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        await(() -> events.contains(MarketCommentAdConfigEvent.class));
        assertFalse(SPUtils.getInstance(context).getSplashAdShow());
    }
}
