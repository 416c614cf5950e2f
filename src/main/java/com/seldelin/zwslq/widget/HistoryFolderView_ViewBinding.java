/*
 * Binds HistoryFolderView's annotated fields and click handlers, and unbinds them. The constructor
 * looks up name_tv and recycler_view in the source view and stores them in the target's fields. It
 * routes clicks on name_tv and back_iv to backClick through debouncing listeners. unbind clears
 * those fields and listeners.
 */
package com.seldelin.zwslq.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class HistoryFolderView_ViewBinding implements Unbinder {
  private HistoryFolderView target;

  private View nameTvView;
  private View backIvView;

  public HistoryFolderView_ViewBinding(HistoryFolderView target) {
    // With no separate source, the view's own hierarchy is searched.
    this(target, target);
  }

  public HistoryFolderView_ViewBinding(final HistoryFolderView target, View source) {
    this.target = target;

    View view;
    // name_tv is both a bound field and a click source, so one lookup serves both uses.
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
    // back_iv is only a click source and is not stored on the target.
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
    HistoryFolderView target = this.target;
    // A second unbind fails here instead of clearing the views twice.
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
