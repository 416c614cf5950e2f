/*
 * Wires FileActivity's annotated fields and click methods to views, and undoes that wiring in
 * unbind. The constructor looks up each required view by id, sets the two fields, and then
 * installs debouncing click listeners that call the activity's back and add-folder methods. unbind
 * can run only once: it nulls the fields and detaches the listeners, so the views no longer
 * reference the activity.
 */
package com.seldelin.zwslq.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class FileActivity_ViewBinding implements Unbinder {
    private FileActivity target;
    private View backView;
    private View addFolderView;

    @UiThread
    public FileActivity_ViewBinding(FileActivity activity) {
        // Uses the window's decor view as the root for every view lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FileActivity_ViewBinding(final FileActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        View clickView = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
        this.backView = clickView;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a quick double tap calls backClick only once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.backClick();
            }
        });
        clickView = Utils.findRequiredView(source, R.id.add_folder_iv, "method 'addFolderClick'");
        this.addFolderView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.addFolderClick();
            }
        });
    }

    public void unbind() {
        FileActivity target = this.target;
        // A second call finds target already null and throws, instead of touching views that were
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.name_tv = null;
            target.recycler_view = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.addFolderView.setOnClickListener(null);
            this.addFolderView = null;
        }
    }

}
