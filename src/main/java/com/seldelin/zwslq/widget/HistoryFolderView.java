/*
 * A full-width panel that shows the history entries stored under one folder and slides in and out
 * horizontally. setBFile records the folder, puts its name in the title and loads the entries
 * whose parent path matches the folder's path from DBUtils into a HistoryAdapter.
 * historyFolderShow slides the panel in from the right screen edge. A tap on the back icon or the
 * title slides it out, hides it and posts a HistoryFolderViewRemoveEvent on the default EventBus.
 * setBFile must run before loadHistoryData or getPath, because both read bFile.
 */
package com.seldelin.zwslq.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.browser.model.BFile;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ScreenUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.HistoryAdapter;
import com.seldelin.zwslq.event.HistoryFolderViewRemoveEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryFolderView extends LinearLayout {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Folder being shown; its path is the parent-path key for the history query. It stays null
     * until setBFile is called.
     */
    private BFile bFile;
    private HistoryAdapter adapter;

    /**
     * Both animators are built on first use and then reused, so the screen width they slide across
     * is read only once per view.
     */
    private ObjectAnimator animatorHide;
    private ObjectAnimator animatorShow;

    public HistoryFolderView(Context context) {
        super(context);

        // The layout is inflated straight into this view, and ButterKnife then fills name_tv and
        // recycler_view. This has to happen before initViews, which uses recycler_view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_mark_folder_view, this);
        ButterKnife.bind(this, rootView);

        initViews();
    }

    private void initViews() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryAdapter(getContext());
        recycler_view.setAdapter(adapter);
    }

    /**
     * Sets the title and loads the entries at once, so the panel is filled before
     * historyFolderShow slides it in.
     */
    public void setBFile(BFile bFile) {
        this.bFile = bFile;

        name_tv.setText(bFile.getName());

        loadHistoryData();
    }

    /**
     * Public so the list can be reloaded from the database after history changes; the adapter gets
     * whatever list DBUtils returns.
     */
    public void loadHistoryData() {
        List<BFile> list = DBUtils.getInstance().getHistoryDataListByParentPath(this.bFile.getPath());

        adapter.setList(list);
    }

    public String getPath() {
        return this.bFile.getPath();
    }

    /**
     * Both the back icon and the title close the panel.
     */
    @OnClick({R.id.back_iv, R.id.name_tv})
    public void backClick() {
        historyFolderHide();
    }

    public void historyFolderShow() {
        if (animatorShow == null) {
            float screenWidth = ScreenUtils.getInstance().getScreenWidth(getContext());
            // Starts one full screen width to the right, off screen, and ends at its normal
            // position.
            animatorShow = ObjectAnimator.ofFloat(this, "translationX", screenWidth, 0);
            animatorShow.setDuration(360);
            animatorShow.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Visibility is switched on as the slide begins, so a view left GONE by an
                    // earlier hide reappears.
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorShow.start();
    }

    private void historyFolderHide() {
        if (animatorHide == null) {
            float screenWidth = ScreenUtils.getInstance().getScreenWidth(getContext());
            // Moves from the normal position to one screen width to the right, off screen.
            animatorHide = ObjectAnimator.ofFloat(this, "translationX", 0, screenWidth);
            animatorHide.setDuration(360);
            animatorHide.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE and the remove event come only once the slide has finished, so the
                    // panel stays visible for the whole animation.
                    setVisibility(GONE);
                    EventBus.getDefault().post(new HistoryFolderViewRemoveEvent());
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorHide.start();
    }
}
