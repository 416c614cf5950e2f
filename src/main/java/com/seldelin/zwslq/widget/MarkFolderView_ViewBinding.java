/*
 * Binds MarkFolderView's annotated fields and click handlers, and unbinds them. The constructor
 * looks up name_tv and recycler_view in the source view and stores them in the target. It routes
 * taps on name_tv and back_iv to backClick through debouncing listeners. unbind clears the fields
 * and the listeners.
 */
package com.seldelin.zwslq.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class MarkFolderView_ViewBinding implements Unbinder {
  private MarkFolderView target;

  private View nameTvView;
  private View backIvView;

  public MarkFolderView_ViewBinding(MarkFolderView target) {
    // The target serves as its own source, so its inflated children are searched.
    this(target, target);
  }

  public MarkFolderView_ViewBinding(final MarkFolderView target, View source) {
    this.target = target;

    View view;
    // One lookup serves name_tv both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'backClick'");
    target.name_tv = Utils.castView(view, R.id.name_tv, "field 'name_tv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // back_iv only gets a click handler; no field stores it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    MarkFolderView target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.recycler_view = null;

    nameTvView.setOnClickListener(null);
    nameTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
