/*
 * Shows one news tab's articles in pages of 10, with pull-to-refresh and load-more. initViews
 * reads the tab from the arguments, registers for events and loads page 1; onRefresh resets page
 * to 1, onLoadmore advances it, and both then call newsList. Each successful reply replaces or
 * extends list and posts message 1 to MyHandler, which then hands list to the adapter. A failure
 * posts message 0 and, for a load-more, steps page back. A click opens WebActivity with the item's
 * title and url, while WebShowPicEvent or onResume refresh the adapter's images.
 */
package com.seldelin.zwslq.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseFragment;
import com.leon.base.listener.OnHttpListener;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.NewsListAdapter;
import com.seldelin.zwslq.entity.News;
import com.seldelin.zwslq.entity.NewsTabEntity;
import com.seldelin.zwslq.event.WebShowPicEvent;
import com.seldelin.zwslq.listener.OnNewsListAdapterListener;
import com.seldelin.zwslq.result.NewsListResult;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 新闻列表
 */
public class NewsListFragment extends BaseFragment implements OnRefreshLoadmoreListener, OnNewsListAdapterListener {

    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private NewsListAdapter adapter;
    private NewsTabEntity news_tab;

    private List<News> list;

    /**
     * page counts from 1, and page_size stays at 10 for every request.
     */
    private int page = 1, page_size = 10;
    /**
     * Built in a field initializer, so it delivers on the looper of the thread that constructed
     * the fragment.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Marks whether the latest request is a refresh or a load-more; newsList copies it when the
     * request is sent.
     */
    private boolean isRefresh = true;

    @Override
    protected int getViewId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());

        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // If no tab is passed, no first load is made.
        news_tab = (NewsTabEntity)getArguments().getSerializable("news_tab");

        swiperefresh.setEnableRefresh(true);
        swiperefresh.setEnableLoadmore(true);
        swiperefresh.setOnRefreshLoadmoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        adapter = new NewsListAdapter(getContext());
        adapter.setOnNewsListAdapterListener(this);
        recycler_view.setAdapter(adapter);

        if (news_tab != null) {
            newsList();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page moves forward before the request; if it fails, failed steps it back.
        page ++;
        newsList();
        // The load-more indicator closes right away, before the reply arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh always restarts from the first page, whatever page was reached before.
        page = 1;
        newsList();
        // The refresh indicator closes as soon as the request is sent, not when the data returns.
        refreshLayout.finishRefresh();
    }

    private void newsList() {
        // The reply is handled as the kind of request that asked for it, refresh or load-more.
        final boolean refresh = isRefresh;
        Log.e("news_fragment", "type " + news_tab.getType() + " , page " + page + " , page_size " + page_size);
        HttpUtils.getInstance().newsList(news_tab.getType(), page, page_size, new OnHttpListener() {
            @Override
            public void onSuccess(String json) {
                // A reply that cannot be parsed gives null and takes the failure path.
                NewsListResult result = GsonUtil.stringToObject(json, NewsListResult.class);
                if (result != null) {
                    // Only error code "0" updates the list; every other reply posts message 0,
                    // which the handler ignores, and takes back a load-more's page.
                    if (result.getError_code().equals("0")) {
                        if (refresh || list == null) {
                            // A refresh replaces the whole list, while load-more appends; a
                            // load-more with no earlier successful load starts the list.
                            list = result.getResult().getData();
                        } else {
                            list.addAll(result.getResult().getData());
                        }
                        Log.e("news_fragment", "list size : " + (list == null ? 0 : list.size()));
                        // The adapter update goes through MyHandler instead of happening inside
                        // this callback.
                        myHandler.obtainMessage(1).sendToTarget();
                    } else {
                        failed();
                    }
                } else {
                    failed();
                }
            }

            @Override
            public void onError(Throwable e) {
                failed();
            }

            private void failed() {
                // For example, if a load-more from page 2 to 3 fails, page returns to 2, so the
                // next load-more asks for page 3 again.
                if (!refresh) page--;
                myHandler.obtainMessage(0).sendToTarget();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShowPicEvent(WebShowPicEvent event) {
        if (adapter != null) {
            adapter.refreshShowImage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reapplies the image display setting.
        if (adapter != null) {
            adapter.refreshShowImage();
        }
    }

    @Override
    public void onNewsListClick(int position) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // The position indexes the list last loaded here.
        intent.putExtra("title", list.get(position).getTitle());
        intent.putExtra("url", list.get(position).getUrl());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Registration lasts until onDestroy and is removed only if it is still active.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static class MyHandler extends Handler {

        /**
         * The weak reference lets the fragment be collected while messages are still queued;
         * handleMessage then gets null and stops.
         */
        WeakReference<NewsListFragment> weakReference;

        public MyHandler(NewsListFragment fragment) {
            weakReference = new WeakReference<NewsListFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NewsListFragment fragment = weakReference.get();
            // 页面已被回收时不再刷新
            if (fragment == null) {
                return;
            }
            // Message 0, the failure signal, changes nothing on screen.
            if (msg.what == 1) {
                fragment.adapter.setList(fragment.list);
            }
        }

    }

}
