/*
 * Screen with a title view and a vertical list backed by FileAdapter. ButterKnife binds the views
 * and the click handlers, and the back view closes the screen.
 */
package com.seldelin.zwslq.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.seldelin.zwslq.R;

@SuppressLint("NonConstantResourceId")
public class FileActivity extends BaseActivity {

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private FileAdapter adapter;

    protected void initViews() {
        // Binding must happen before recycler_view is used, because the field stays null until
        // then.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // The adapter starts with no list, so it shows no rows until setList is called.
        adapter = new FileAdapter(this);
        recycler_view.setAdapter(adapter);
    }

    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.add_folder_iv)
    public void addFolderClick() {

    }

    protected int getViewId() {
        return R.layout.activity_file;
    }

}
