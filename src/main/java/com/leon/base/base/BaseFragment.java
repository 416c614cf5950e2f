/*
 * Base fragment that inflates getViewId in onCreateView, registers on the default EventBus, and
 * runs initDialogs and initViews. It holds back initData until the page is first visible to the
 * user. The isFirst flag is shared by onCreateView and setUserVisibleHint, so initData runs at
 * most once per fragment instance, from whichever of the two first sees a visible hint with a view
 * present. Like the activity base, it handles ShieldCloseAdEvent by closing ad screens and calling
 * shieldCloseAd, and it unregisters in onDestroy.
 */
package com.leon.base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.leon.base.ad.AdChaPingUtils;
import com.leon.base.shield.ShieldCloseAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    private View view;
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout params. The view is kept for
        // getFragmentView and for the view check in setUserVisibleHint.
        view = inflater.inflate(getViewId(), null);

        // The guard matters because onCreateView can run again after the view is recreated while
        // the fragment and its registration survive. isFirst stays false in that case, so initData
        // is not repeated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initDialogs();
        initViews();
        // A page already visible (outside a pager, or a hint given before the view) loads now.
        if (getUserVisibleHint() && isFirst) {
            isFirst = false;
            initData();
        }
        return view;
    }

    /**
     * 收到屏蔽广告事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shieldCloseAdEvent(ShieldCloseAdEvent event) {
        // 关闭所有activity里的广告页面
        BaseApp.app.finishAdActivity();

        AdChaPingUtils.getInstance().onDestroy();
        shieldCloseAd();
    }

    /**
     * 屏蔽广告后的回调
     */
    protected void shieldCloseAd() {

    }

    protected View getFragmentView() {
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData runs only the first time the fragment becomes visible with its view; later
        // visibility changes do nothing.
        if (isVisibleToUser && isFirst && view != null) {
            isFirst = false;
            initData();
        }
    }

    protected int getViewId() {
        return 0;
    }

    protected void initDialogs() {

    }

    protected void initViews() {

    }

    protected void initData() {

    }

    protected void startActivity(Class cls) {
        Intent intent = new Intent(getContext(), cls);
        // FLAG_ACTIVITY_NEW_TASK is set because the launch goes through the context, which may not
        // be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    protected void startActivityIntent(Intent intent) {
        // setFlags replaces any flags already on the passed intent, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Goes through Fragment.startActivityForResult, so the result comes back to this fragment's
     * onActivityResult.
     */
    protected void startActivityForResult(Class cls, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view cleared, a later setUserVisibleHint(true) also skips initData.
        view = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
