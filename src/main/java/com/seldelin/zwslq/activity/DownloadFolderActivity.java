/*
 * Lists the folders stored under the download root path and lets the user open one or add a new
 * one. initViews loads the folder list from the database and hands that same list to the adapter.
 * A tap reports a position, which is looked up in that list to start FolderActivity. The
 * add-folder dialog targets the root path, and on success the list is reloaded and given to the
 * adapter again so positions stay in step.
 */
package com.seldelin.zwslq.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.PathUtils;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.DownLoadFolderAdapter;
import com.seldelin.zwslq.dialog.AddFolderDialog;
import com.seldelin.zwslq.listener.OnAddFolderDialogListener;
import com.seldelin.zwslq.listener.OnDownloadFolderAdapterListener;

import java.util.List;

public class DownloadFolderActivity extends BaseActivity implements OnDownloadFolderAdapterListener {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Must stay the list the adapter shows, because onFolderSelect indexes it by the adapter's
     * position; replace both together.
     */
    private List<BFile> list;
    private DownLoadFolderAdapter adapter;

    private AddFolderDialog addFolderDialog;


    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initDialogs() {
        addFolderDialog = new AddFolderDialog(this, new OnAddFolderDialogListener() {
            @Override
            public void onSuccess() {
                // Reassigns the field before updating the adapter, so later taps index the fresh
                // list. onError leaves both unchanged.
                list = DBUtils.getInstance().bFileListByPath(PathUtils.getInstance().getRootPath(DownloadFolderActivity.this));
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
        // Registered with the app here and removed in onDestroy; the two calls must stay paired.
        BaseApp.app.addActivity(this);

        list = DBUtils.getInstance().bFileListByPath(PathUtils.getInstance().getRootPath(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new DownLoadFolderAdapter();
        adapter.setOnDownloadFolderAdapterListener(this);
        recycler_view.setAdapter(adapter);
        adapter.setList(list);

    }


    @Override
    public void onFolderSelect(int pos) {

        Intent intent = new Intent(this, FolderActivity.class);
        // Sends the folder's path and name under the keys "path" and "name". A position outside
        // the list would throw IndexOutOfBoundsException.
        intent.putExtra("path", list.get(pos).getPath());
        intent.putExtra("name", list.get(pos).getName());
        startActivity(intent);
    }

    @OnClick(R.id.right_menu_iv)
    public void rightMenuClick() {
        addFolderDialog.show();
        // The parent path is set to the download root, so new folders are created directly under
        // it.
        addFolderDialog.setParentPath(PathUtils.getInstance().getRootPath(this));
    }


    @OnClick(R.id.back_iv)
    public void backClick() {

        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.removeActivity(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_download_folder;
    }


}
