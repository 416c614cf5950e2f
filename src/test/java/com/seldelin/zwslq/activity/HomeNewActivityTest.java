package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.SearchHistory;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.entity.NewsTabEntity;
import com.seldelin.zwslq.fragment.NewsListFragment;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeNewActivityTest {

    private HomeNewActivity activity;

    @Before
    public void start() throws Exception {
        Const.BASE_URL = BackendServer.start(0);
        // what agreeing in UserAgreeDialog starts: xUtils (database and http)
        BaseApp.app.initXUtils();
        activity = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The news list of the tab whose fragment carries the type, once its first page has come. */
    private RecyclerView newsList(String type) throws InterruptedException {
        RecyclerView list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsListFragment && ((NewsTabEntity) fragment.getArguments().getSerializable("news_tab")).getType().equals(type)) {
                list = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView shown = list;
        await(() -> shown.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void imeSearchSavesHistoryAndOpensBrowser() {
        EditText search = activity.findViewById(R.id.search_et);
        search.setText("   ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(activity).getNextStartedActivity());

        search.setText("robolectric home");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("robolectric home", intent.getStringExtra("search_text"));
        assertEquals(1, intent.getIntExtra("search_type", 0));
        boolean saved = false;
        for (SearchHistory history : DBUtils.getInstance().searchHistoryList(BrowserSPUtils.getInstance().getEngine())) {
            saved |= history.getSearch_content().equals("robolectric home");
        }
        assertTrue(saved);
    }

    @Test
    public void tabLoadsFirstPageThenNextPageAtTheEnd() throws Exception {
        RecyclerView list = newsList("top");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(BackendServer.data.getAsJsonObject("news").getAsJsonArray("top").get(0).getAsString(), title(list, 0));

        list.scrollBy(0, 10000);
        await(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        assertEquals(BackendServer.data.getAsJsonObject("news").getAsJsonArray("top").get(11).getAsString(), title(list, 11));
    }

    @Test
    public void rowOpensWebPageWithTitleAndUrl() throws Exception {
        RecyclerView list = newsList("guonei");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title(list, 1), intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").startsWith(Const.BASE_URL + "/pages/news?title="));
    }
}
