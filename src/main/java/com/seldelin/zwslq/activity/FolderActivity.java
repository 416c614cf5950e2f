/*
 * Lists the entries stored under one folder path and lets the user open a subfolder or add a
 * folder. The path and title come from the "path" and "name" intent extras. initViews loads the
 * BFile list for that path from DBUtils and gives it to a vertical FolderAdapter. Selecting a row
 * starts another FolderActivity for that row's path, so nested folders stack as separate
 * activities. The add dialog reloads the same path from the database on success and replaces the
 * adapter's list.
 */
package com.seldelin.zwslq.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.FolderAdapter;
import com.seldelin.zwslq.dialog.AddFolderDialog;
import com.seldelin.zwslq.listener.OnAddFolderDialogListener;
import com.seldelin.zwslq.listener.OnFolderAdapterListener;

import java.util.List;

public class FolderActivity extends BaseActivity implements OnFolderAdapterListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.name_tv)
    TextView name_tv;

    private FolderAdapter adapter;

    private String path;
    private String name;

    private List<BFile> list;

    private AddFolderDialog addFolderDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_folder;
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initDialogs() {
        addFolderDialog = new AddFolderDialog(this, new OnAddFolderDialogListener() {
            @Override
            public void onSuccess() {
                // The list is reloaded rather than appended to, so the list field and the adapter
                // stay in step, and onFolderSelect indexes the same rows that are shown.
                list = DBUtils.getInstance().bFileListByPath(path);
                adapter.setList(list);
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        BaseApp.app.addActivity(FolderActivity.this);

        // Either extra may be absent; then path or name is null and is passed unchanged to name_tv
        // and the database query.
        path = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");

        name_tv.setText(name);

        Log.d("folder_aty","path " + path);

        // onFolderSelect reads this field later, so it must be the same list that is handed to the
        // adapter below.
        list = DBUtils.getInstance().bFileListByPath(path);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FolderActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);

        adapter = new FolderAdapter();
        adapter.setOnFolderAdapterListener(FolderActivity.this);
        recycler_view.setAdapter(adapter);

        adapter.setList(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.removeActivity(FolderActivity.this);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        FolderActivity.this.finish();
    }

    @OnClick(R.id.right_menu_iv)
    public void rightMenuClick() {
        // The dialog receives this folder's path as its parent path after it is shown.
        addFolderDialog.show();
        addFolderDialog.setParentPath(path);
    }

    @Override
    public void onFolderSelect(int position) {
        Intent folder_intent = new Intent(FolderActivity.this,FolderActivity.class);
        folder_intent.putExtra("path",list.get(position).getPath());
        folder_intent.putExtra("name",list.get(position).getName());
        startActivity(folder_intent);
    }

}
