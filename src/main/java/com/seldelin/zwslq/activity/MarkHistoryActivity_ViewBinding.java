/*
 * Connects MarkHistoryActivity to its layout: it looks up each required view under the source
 * root, stores it in the activity's package-visible fields, and attaches click listeners that call
 * the activity's @OnClick methods. ButterKnife.bind(this) in the activity reaches this class.
 * unbind reverses every assignment and listener, and it may be called only once.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class MarkHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null as the marker that the bindings are cleared.
     */
    private MarkHistoryActivity target;

    /**
     * Clickable views are kept in their own fields even when the activity has no field for them,
     * so unbind can detach their listeners.
     */
    private View markTvView;
    private View historyTvView;
    private View newFolderTvView;
    private View deleteTvView;
    private View backIvView;
    private View editTvView;
    private View completeTvView;
    private View selectAllLayoutView;

    public MarkHistoryActivity_ViewBinding(MarkHistoryActivity target) {
        // Binding an activity uses its window's decor view as the root, so the ids are looked up
        // across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public MarkHistoryActivity_ViewBinding(MarkHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and its message names both the field and
        // the method that needed the view, so a layout lacking mark_tv fails at bind time rather
        // than later.
        view = Utils.findRequiredView(source, R.id.mark_tv, "field 'mark_tv' and method 'markClick'");
        target.mark_tv = Utils.castView(view, R.id.mark_tv, "field 'mark_tv'", TextView.class);
        markTvView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another debounced click,
        // so a quick double tap runs markClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.markClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.history_tv, "field 'history_tv' and method 'historyClick'");
        target.history_tv = Utils.castView(view, R.id.history_tv, "field 'history_tv'", TextView.class);
        historyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.historyClick();
            }
        });
        // These views have no click handler, so the lookup and the type cast are done in one call.
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", FrameLayout.class);
        target.normal_menu_layout = Utils.findRequiredViewAsType(source, R.id.normal_menu_layout, "field 'normal_menu_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.new_folder_tv, "field 'new_folder_tv' and method 'newFolderClick'");
        target.new_folder_tv = Utils.castView(view, R.id.new_folder_tv, "field 'new_folder_tv'", TextView.class);
        newFolderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newFolderClick();
            }
        });
        target.edit_menu_layout = Utils.findRequiredViewAsType(source, R.id.edit_menu_layout, "field 'edit_menu_layout'", LinearLayout.class);
        target.select_all_indicator_tv = Utils.findRequiredViewAsType(source, R.id.select_all_indicator_tv, "field 'select_all_indicator_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'deleteClick'");
        target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
        deleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
        // back_iv, edit_tv, complete_tv and select_all_layout get no activity field; they are
        // looked up only to attach their click methods.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_tv, "method 'editClick'");
        editTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.complete_tv, "method 'completeClick'");
        completeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.completeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'selectAllClick'");
        selectAllLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAllClick();
            }
        });
    }

    @Override
    public void unbind() {
        MarkHistoryActivity target = this.target;
        // A second unbind fails at once instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled before the listeners are detached, so the activity
        // holds no views once this returns.
        target.mark_tv = null;
        target.history_tv = null;
        target.search_et = null;
        target.content_layout = null;
        target.view_pager = null;
        target.bottom_bar = null;
        target.normal_menu_layout = null;
        target.new_folder_tv = null;
        target.edit_menu_layout = null;
        target.select_all_indicator_tv = null;
        target.delete_tv = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        markTvView.setOnClickListener(null);
        markTvView = null;
        historyTvView.setOnClickListener(null);
        historyTvView = null;
        newFolderTvView.setOnClickListener(null);
        newFolderTvView = null;
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        editTvView.setOnClickListener(null);
        editTvView = null;
        completeTvView.setOnClickListener(null);
        completeTvView = null;
        selectAllLayoutView.setOnClickListener(null);
        selectAllLayoutView = null;
    }
}
