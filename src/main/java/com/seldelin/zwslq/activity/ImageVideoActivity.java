/*
 * A screen that inflates activity_image_video and binds its name label and list with ButterKnife.
 * It adds itself to the app-wide activity list when its views are initialised and removes itself
 * on destroy. Tapping the back icon finishes it.
 */
package com.seldelin.zwslq.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.seldelin.zwslq.R;

public class ImageVideoActivity extends BaseActivity {

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_image_video;
    }

    @Override
    protected void initViews() {
        // Binding must come before any use of name_tv or recycler_view, which stay null until it
        // runs.
        ButterKnife.bind(this);
        BaseApp.app.addActivity(this);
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
}
