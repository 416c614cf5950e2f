/*
 * Shows a fixed four-column grid of file-category tiles with a back button. initViews binds the
 * views through ButterKnife and registers the activity with BaseApp.app, which onDestroy later
 * reverses. It then installs the adapter and fills the list last, because initFileManagerData
 * hands the list to that adapter. The ten entries are built in code each time the screen is
 * created, and each one pairs a label with a mipmap icon.
 */
package com.seldelin.zwslq.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.FileManagerAdapter;
import com.seldelin.zwslq.entity.FileManagerEntity;

import java.util.ArrayList;
import java.util.List;

public class FileManagerActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private FileManagerAdapter adapter;

    private List<FileManagerEntity> list = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_file_manager;
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initViews() {
        // Binding must come first because recycler_view stays null until ButterKnife fills it, and
        // the lines below call it.
        ButterKnife.bind(this);
        BaseApp.app.addActivity(FileManagerActivity.this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(FileManagerActivity.this, 4);
        recycler_view.setLayoutManager(gridLayoutManager);

        adapter = new FileManagerAdapter(FileManagerActivity.this);
        recycler_view.setAdapter(adapter);

        initFileManagerData();
    }

    /**
     * This appends to the field list, so a second call would add all ten tiles again. Tiles appear
     * in the order they are added.
     */
    private void initFileManagerData() {
        list.add(new FileManagerEntity("存储",R.mipmap.ic_cc));
        list.add(new FileManagerEntity("相册",R.mipmap.ic_xc));
        list.add(new FileManagerEntity("下载",R.mipmap.ic_xz));
        list.add(new FileManagerEntity("网站数据",R.mipmap.ic_wzsj));
        list.add(new FileManagerEntity("视频",R.mipmap.ic_sp));
        list.add(new FileManagerEntity("音频",R.mipmap.ic_yp));
        list.add(new FileManagerEntity("图片",R.mipmap.ic_tp));
        list.add(new FileManagerEntity("安装包",R.mipmap.ic_azb));
        list.add(new FileManagerEntity("网页",R.mipmap.ic_wy));
        list.add(new FileManagerEntity("截图",R.mipmap.ic_jt));

        // The adapter must already exist at this point, which is why initViews calls this method
        // last.
        adapter.setList(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addActivity in initViews, so BaseApp.app does not keep holding a
        // destroyed activity.
        BaseApp.app.removeActivity(FileManagerActivity.this);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        FileManagerActivity.this.finish();
    }

}
