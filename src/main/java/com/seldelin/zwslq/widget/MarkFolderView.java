/*
 * A full-width panel that lists the bookmark entries stored under one folder and slides in and out
 * horizontally. setBFile records the folder, sets the title and loads the entries whose parent
 * path equals the folder's path from DBUtils into a MarkFolderAdapter. markFolderShow slides the
 * panel in from the right screen edge. A tap on the back icon or the title slides it out, sets it
 * GONE and posts a MarkFolderViewRemoveEvent on the default EventBus so a listener can take it off
 * screen. setBFile must precede loadMarkData and getPath, because both read bFile.
 */
package com.seldelin.zwslq.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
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
import com.seldelin.zwslq.adapter.MarkFolderAdapter;
import com.seldelin.zwslq.event.MarkFolderViewRemoveEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarkFolderView extends LinearLayout {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Folder being shown; null until setBFile, and its path keys the bookmark query.
     */
    private BFile bFile;
    /**
     * Most recent query result, kept after it is handed to the adapter; it may be null.
     */
    private List<BFile> list;
    private MarkFolderAdapter adapter;

    /**
     * Built lazily and reused, so the slide distance is the screen width read on first use.
     */
    private ObjectAnimator animatorHide;
    private ObjectAnimator animatorShow;

    public MarkFolderView(Context context) {
        super(context);

        // Inflates into this view, and ButterKnife then fills name_tv and recycler_view before
        // initViews uses them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_mark_folder_view, this);
        ButterKnife.bind(this, rootView);

        initViews();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new MarkFolderAdapter(getContext());
        recycler_view.setAdapter(adapter);
    }

    public void setBFile(BFile bFile) {
        this.bFile = bFile;

        name_tv.setText(bFile.getName());
        // The list is loaded at once, so the panel already has content when it slides in.
        loadMarkData();
    }

    /**
     * Public so the list can be refreshed after bookmarks change. The query result goes to the
     * adapter as is, even when it is null.
     */
    public void loadMarkData() {
        Log.e("mark_folder_view", "path " + this.bFile.getPath());
        list = DBUtils.getInstance().getMarkDataListByParentPath(this.bFile.getPath());
        // A null result is logged as size 0 instead of throwing.
        Log.d("mark_folder_view", "list " + (list == null ? 0 : list.size()));
        adapter.setList(list);
    }

    /**
     * The back icon and the title both close the panel.
     */
    @OnClick({R.id.back_iv, R.id.name_tv})
    public void backClick() {
        markFolderHide();
    }

    public String getPath() {
        return this.bFile.getPath();
    }

    public void markFolderShow() {
        if (animatorShow == null) {
            float screenWidth = ScreenUtils.getInstance().getScreenWidth(getContext());
            // Animates from one screen width to the right, off screen, to the panel's normal
            // position.
            animatorShow = ObjectAnimator.ofFloat(this, "translationX", screenWidth, 0);
            animatorShow.setDuration(360);
            animatorShow.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Becomes visible as the slide starts, which undoes the GONE set by an earlier
                    // hide.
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

    private void markFolderHide() {
        if (animatorHide == null) {
            float screenWidth = ScreenUtils.getInstance().getScreenWidth(getContext());
            // Slides from the normal position to one screen width to the right, off screen.
            animatorHide = ObjectAnimator.ofFloat(this, "translationX", 0, screenWidth);
            animatorHide.setDuration(360);
            animatorHide.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden and announced only after the slide ends, so the panel is visible
                    // throughout the motion.
                    setVisibility(GONE);
                    EventBus.getDefault().post(new MarkFolderViewRemoveEvent());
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
