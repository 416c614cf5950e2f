/*
 * Shows history BFile entries under one parent folder, filtered by a keyword. reloadData copies
 * database rows into fullList, then applyFilter copies the matching entries into displayList,
 * gives that list to the adapter and toggles the empty view. setKeyword and setParentPath work
 * before initViews by updating the lists, but they skip the adapter and views until those exist.
 * Selection and edit-mode calls are forwarded to the adapter, and adapter selection changes are
 * relayed to a single outside listener.
 */
package com.seldelin.zwslq.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseFragment;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 历史
 */
public class HistoryFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;

    private HistoryAdapter adapter;
    private String parentPath;
    /**
     * Holds everything loaded for parentPath; displayList is the filtered subset of it that the
     * adapter shows.
     */
    private final List<BFile> fullList = new ArrayList<>();
    private final List<BFile> displayList = new ArrayList<>();
    /**
     * Always trimmed and never null; an empty keyword means no filtering.
     */
    private String keyword = "";

    // 选择状态改变监听器
    private OnSelectionChangedListener onSelectionChangedListener;

    @Override
    protected int getViewId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, getFragmentView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        adapter = new HistoryAdapter(getContext());
        // 设置选择状态改变监听器
        adapter.setOnSelectionChangeListener(() -> {
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.onSelectionChanged();
            }
        });
        recycler_view.setAdapter(adapter);

        // The root path must be set before reloadData, which queries by it, unless a folder was
        // already chosen through setParentPath.
        if (parentPath == null) {
            parentPath = BFileUtils.getInstance().getHistoryRootPath(getContext());
        }
        reloadData();
    }

    public void reloadData() {
        fullList.clear();
        // A null result leaves fullList empty, and applyFilter then shows the empty layout.
        List<BFile> list = DBUtils.getInstance().getHistoryDataListByParentPath(parentPath);
        if (list != null) {
            fullList.addAll(list);
        }
        applyFilter();
    }

    public void setKeyword(String keyword) {
        // Null becomes empty and surrounding spaces are dropped, so a keyword of "  " shows every
        // entry.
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
            // The match ignores case and checks name or url, so the keyword "News" matches an
            // entry whose url contains "news".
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
            // The same displayList instance is passed each time, and its contents are replaced in
            // place.
            adapter.setList(displayList);
        }
        // empty_layout is null before binding, so filtering that early skips the visibility
        // change.
        if (empty_layout != null) {
            empty_layout.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setParentPath(String parentPath) {
        // The current keyword is kept, so the new folder's entries appear already filtered.
        this.parentPath = parentPath;
        reloadData();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

}
