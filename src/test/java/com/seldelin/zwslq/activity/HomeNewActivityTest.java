/*
 * Tests HomeNewActivity's search box and its news tabs against BackendServer. start points
 * Const.BASE_URL at a new server, starts xUtils and builds the activity. tab finds a
 * NewsListFragment by the type inside its "news_tab" argument, and newsList waits until that tab's
 * first page arrives. The tests then drive paging, refresh and row taps, and compare the results
 * with BackendServer.data or with the requests the server recorded.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.SearchHistory;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.NewsListAdapter;
import com.seldelin.zwslq.entity.News;
import com.seldelin.zwslq.entity.NewsTabEntity;
import com.seldelin.zwslq.fragment.NewsListFragment;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeNewActivityTest {

    private HomeNewActivity activity;

    @Before
    public void start() throws Exception {
        // Set before the activity is built, so its first news requests go to this server.
        Const.BASE_URL = BackendServer.start(0);
        // what agreeing in UserAgreeDialog starts: xUtils (database and http)
        BaseApp.app.initXUtils();
        activity = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
    }

    /**
     * This await does not assert; each caller checks the result itself afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The tab's fragment on the home screen, the one that carries the type. */
    private static NewsListFragment tab(HomeNewActivity home, String type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment whose tab type matches, or null if none does.
            if (fragment instanceof NewsListFragment && ((NewsTabEntity) fragment.getArguments().getSerializable("news_tab")).getType().equals(type)) {
                return (NewsListFragment) fragment;
            }
        }
        return null;
    }

    /** The news list of the tab whose fragment carries the type, once its first page has come. */
    private RecyclerView newsList(String type) throws InterruptedException {
        RecyclerView shown = tab(activity, type).getView().findViewById(R.id.recycler_view);
        await(() -> shown.getAdapter().getItemCount() > 0);
        return shown;
    }

    private static String title(RecyclerView list, int position) {
        // The row at this position must be bound; a position with no bound holder has no item view
        // to read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void imeSearchSavesHistoryAndOpensBrowser() {
        EditText search = activity.findViewById(R.id.search_et);
        // A blank query must start no activity.
        search.setText("   ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(activity).getNextStartedActivity());

        search.setText("robolectric home");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("robolectric home", intent.getStringExtra("search_text"));
        // search_type 1 marks a search by words, as opposed to an opened URL.
        assertEquals(1, intent.getIntExtra("search_type", 0));
        boolean saved = false;
        // History is stored per engine, so it is read back under the current engine preference.
        for (SearchHistory history : DBUtils.getInstance().searchHistoryList(BrowserSPUtils.getInstance().getEngine())) {
            saved |= history.getSearch_content().equals("robolectric home");
        }
        assertTrue(saved);
    }

    @Test
    public void tabLoadsFirstPageThenNextPageAtTheEnd() throws Exception {
        RecyclerView list = newsList("top");
        // The first page of the "top" tab holds 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(BackendServer.data.getAsJsonObject("news").getAsJsonArray("top").get(0).getAsString(), title(list, 0));

        // Scrolling far past the end triggers loading the next page, which brings the list to 12
        // rows.
        list.scrollBy(0, 10000);
        await(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 11 is scrolled into view so that its holder exists for title().
        list.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        assertEquals(BackendServer.data.getAsJsonObject("news").getAsJsonArray("top").get(11).getAsString(), title(list, 11));
    }

    @Test
    public void loadMoreAfterAFailedFirstPageShowsRows() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            // Closing the socket leaves its port with nothing listening, so every first-page
            // request of the new activity fails.
            Const.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort(); // offline: every first page fails
        }
        HomeNewActivity offline = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // The server starts only after the activity is built, so only later requests reach it.
        Const.BASE_URL = BackendServer.start(0);
        NewsListFragment top = tab(offline, "top");
        RecyclerView list = top.getView().findViewById(R.id.recycler_view);
        // Load-more is called directly on a list that the failed first page left empty; rows
        // appearing show that it still fetches.
        top.onLoadmore(top.getView().findViewById(R.id.swiperefresh));
        await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void refreshThenLoadMoreBeforeItsAnswerKeepsOneCopy() throws Exception {
        RecyclerView list = newsList("guonei");
        NewsListFragment guonei = tab(activity, "guonei");
        // Refresh and load-more are fired back to back, before the refresh's answer arrives.
        guonei.onRefresh(guonei.getView().findViewById(R.id.swiperefresh));
        guonei.onLoadmore(guonei.getView().findViewById(R.id.swiperefresh));
        // Waits for three guonei requests in the server's record: the first page, the refresh and
        // the load-more.
        await(() -> BackendServer.RECORDS.get(Const.NEWS_LIST).stream().filter(p -> p.get("type").equals("guonei")).count() == 3);
        // An extra 300 ms and a looper pass let the last answers be applied before the rows are
        // counted.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The count must match a single copy of the rows, so neither answer can have added its
        // page twice.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void recycledPictureRowWithoutASecondPictureShowsNone() throws Exception {
        RecyclerView list = newsList("top");
        // Row 2 of "top" shows a second picture, and the wait lets that image load and be set.
        ImageView second = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.news_2_iv);
        await(() -> second.getDrawable() != null);
        assertNotNull(second.getDrawable());

        String pic = Const.BASE_URL + "/files/top-2-thumbnail_pic_s";
        // Gson parses the single-quoted JSON leniently. The row has thumbnail_pic_s and
        // thumbnail_pic_s03 but no second picture field, so news_2_iv must be cleared when its
        // holder is rebound.
        News row = new Gson().fromJson("{title:'t', thumbnail_pic_s:'" + pic + ".png', thumbnail_pic_s03:'" + pic + "03.png'}", News.class);
        ((NewsListAdapter) list.getAdapter()).setList(new ArrayList<>(List.of(row)));
        ShadowLooper.idleMainLooper();
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.news_2_iv)).getDrawable());
    }

    @Test
    public void rowOpensWebPageWithTitleAndUrl() throws Exception {
        RecyclerView list = newsList("guonei");
        // Tapping row 1 must start WebActivity with that row's title and a URL under the server's
        // /pages/news path.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title(list, 1), intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").startsWith(Const.BASE_URL + "/pages/news?title="));
    }
}
