/*
 * Shows shortcuts, passed in as a JSON string under the "shortcuts_list" argument, as a
 * three-column grid. initViews binds the view, parses the string with GsonUtil into Shortcuts
 * objects and hands them to a ShortcutsAdapter.
 */
package com.seldelin.zwslq.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.base.BaseFragment;
import com.leon.base.model.Shortcuts;
import com.leon.base.utils.GsonUtil;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.ShortcutsAdapter;

import java.util.List;

public class ShortcutsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<Shortcuts> list;
    private ShortcutsAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shortcuts;
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because recycler_view stays null until this call fills it.
        ButterKnife.bind(this, getFragmentView());

        String shortcuts = getArguments().getString("shortcuts_list");

        // With a null or empty argument nothing is parsed, so list is still null when it reaches
        // setList.
        if(!TextUtils.isEmpty(shortcuts)){
            list = GsonUtil.stringToListObject(shortcuts, Shortcuts.class);
        }

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recycler_view.setLayoutManager(manager);
        adapter = new ShortcutsAdapter(getContext());
        recycler_view.setAdapter(adapter);
        adapter.setList(list);
    }
}
