/*
 * Shows marked BFile entries from the mark root folder, filtered by a keyword, with an optional ad
 * block. reloadData always queries the fixed root path from BFileUtils and fills fullList, then
 * applyFilter copies the matching entries into displayList and gives it to the adapter. Unlike the
 * history view, this view has no empty-state layout and offers no way to change folders. Selection
 * and edit-mode calls reach the adapter only after initViews creates it, and adapter selection
 * changes are relayed to a single outside listener.
 */
package com.seldelin.zwslq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.listener.OnAdXinXiLiuListener;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.MarkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 标记
 */
public class MarkFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private MarkAdapter adapter;
    /**
     * fullList holds every loaded entry, and displayList holds the filtered subset the adapter
     * shows.
     */
    private final List<BFile> fullList = new ArrayList<>();
    private final List<BFile> displayList = new ArrayList<>();
    /**
     * Always trimmed and never null; an empty keyword shows everything.
     */
    private String keyword = "";

    // 选择状态改变监听器
    private OnSelectionChangedListener onSelectionChangedListener;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mark;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new MarkAdapter(getContext());
        // 设置选择状态改变监听器
        adapter.setOnSelectionChangeListener(() -> {
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.onSelectionChanged();
            }
        });
        recycler_view.setAdapter(adapter);

        reloadData();

        // The ad is shown only when the stored flag is on; its id and space type also come from
        // stored preferences.
        if (SPUtils.getInstance(getContext()).getXinXiLiuAdShow()) {
            ad_layout.setVisibility(View.VISIBLE);
            AdXinXiLiuUtils.getInstance().showAd(getActivity(),
                    SPUtils.getInstance(getContext()).getXinXiLiuAdId(),
                    SPUtils.getInstance(getContext()).getXinXiLiuAdSpaceType(),
                    ad_layout, new OnAdXinXiLiuListener() {
                        @Override
                        public void onAdXinXiLiuClose() {
                            // Closing the ad hides its container again.
                            ad_layout.setVisibility(View.GONE);
                        }
                    });
        }
    }

    public void reloadData() {
        fullList.clear();
        // The root path is looked up again on every reload instead of being stored.
        String parentPath = BFileUtils.getInstance().getMarkRootPath(getContext());
        List<BFile> list = DBUtils.getInstance().getMarkDataListByParentPath(parentPath);
        // A null result leaves the list empty.
        if (list != null) {
            fullList.addAll(list);
        }
        applyFilter();
    }

    public void setKeyword(String keyword) {
        // Null becomes empty and surrounding spaces are trimmed, so a keyword of blanks only
        // clears the filter.
        this.keyword = keyword == null ? "" : keyword.trim();
        applyFilter();
    }

    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            adapter.setEditMode(isEditMode);
        }
    }

    // 全选相关方法
    public void toggleSelectAll(boolean selectAll) {
        if (adapter != null) {
            adapter.toggleSelectAll(selectAll);
        }
    }

    public boolean isAllSelected() {
        // Returns false before initViews has created the adapter.
        return adapter != null && adapter.isAllSelected();
    }

    // 获取选中数量的方法
    public int getSelectedCount() {
        return adapter == null ? 0 : adapter.getSelectedCount();
    }

    // 获取选中项的方法
    public List<BFile> getSelectedItems() {
        // Returns a fresh empty list before the adapter exists.
        return adapter == null ? new ArrayList<>() : adapter.getSelectedItems();
    }

    // 设置选择状态改变监听器
    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.onSelectionChangedListener = listener;
    }

    private void applyFilter() {
        displayList.clear();
        if (keyword.isEmpty()) {
            displayList.addAll(fullList);
        } else {
            // The match ignores case on name or url, so the keyword "Doc" matches the name "my
            // docs".
            String kw = keyword.toLowerCase();
            for (BFile bFile : fullList) {
                String name = bFile.getName() == null ? "" : bFile.getName().toLowerCase();
                String url = bFile.getUrl() == null ? "" : bFile.getUrl().toLowerCase();
                if (name.contains(kw) || url.contains(kw)) {
                    displayList.add(bFile);
                }
            }
        }
        if (adapter != null) {
            // The same displayList instance is passed each time, and it is refilled in place.
            adapter.setList(displayList);
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

}
