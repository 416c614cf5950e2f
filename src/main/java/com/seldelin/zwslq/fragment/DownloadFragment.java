/*
 * Shows the download records of one type in a vertical list. initViews reads an int "type" from
 * the fragment arguments, builds the adapter, fetches that type's records from the database
 * helper, and hands them to the adapter. The list is loaded only once, at view setup, and nothing
 * here reloads it later.
 */
package com.seldelin.zwslq.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseFragment;
import com.leon.base.browser.model.Download;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.DownloadParentAdapter;

import java.util.List;

/**
 * @Description 下载
 */
public class DownloadFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private DownloadParentAdapter adapter;
    private List<Download> list;

    @Override
    protected int getViewId() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());

        // The fragment must be given arguments, because getArguments returns null without them; if
        // the bundle has no "type" key, getInt yields 0.
        int type = getArguments().getInt("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new DownloadParentAdapter(getContext());
        recycler_view.setAdapter(adapter);

        list = DBUtils.getInstance().getDownloadList(type);
        adapter.setList(list);

        // When the database returns null, the size is logged as 0.
        Log.d("download_frg", "type " + type + " , list " + (list == null ? 0 : list.size()));
    }

}
