/*
 * Shows the bookmark list from DBUtils in a RecyclerView and reacts to events from its adapter. A
 * click event is forwarded as a BrowserUrlEvent and then the screen closes. A remove event deletes
 * the bookmark at that position and reloads the list. The activity is added to BaseApp's activity
 * list in initViews and removed in onDestroy.
 */
package com.seldelin.zwslq.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.BookMarkerAdapter;
import com.seldelin.zwslq.event.BookMarkerClickEvent;
import com.seldelin.zwslq.event.BookMarkerRemoveEvent;
import com.seldelin.zwslq.event.BrowserUrlEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bookmark list opened from the browser: a tap loads the bookmark in the browser, a long press
 * removes it.
 */
public class BookMarkerActivity extends BaseActivity {

    private BookMarkerAdapter adapter;
    /**
     * Holds the list last handed to the adapter, so positions in events index the same rows the
     * user sees.
     */
    private List<BFile> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_book_marker;
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initViews() {
        BaseApp.app.addActivity(this);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());

        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookMarkerAdapter(this);
        recycler_view.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        list = DBUtils.getInstance().getMarkDataList();
        adapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookMarkerClickEvent(BookMarkerClickEvent event) {
        // The url is posted on the bus rather than returned as an activity result, so the browser
        // screen must be subscribed to receive it.
        EventBus.getDefault().post(new BrowserUrlEvent(event.getUrl()));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookMarkerRemoveEvent(BookMarkerRemoveEvent event) {
        // The position must match the current list; reloading right after the delete keeps later
        // positions in step with the database.
        DBUtils.getInstance().removeMark(list.get(event.getPosition()));
        MyToast.show(this, "删除成功");
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.removeActivity(this);
    }
}
