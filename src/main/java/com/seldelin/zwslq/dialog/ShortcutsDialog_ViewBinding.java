/*
 * Assigns ShortcutsDialog's two grid fields and wires its close and add buttons to closeClick and
 * addClick, keeping the button views so unbind can detach them.
 */
package com.seldelin.zwslq.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class ShortcutsDialog_ViewBinding implements Unbinder {
  private ShortcutsDialog target;

  private View closeView;

  private View addTvView;

  public ShortcutsDialog_ViewBinding(ShortcutsDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShortcutsDialog_ViewBinding(final ShortcutsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // without hot_rv fails here rather than in init.
    target.hot_rv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hot_rv'", RecyclerView.class);
    target.like_rv = Utils.findRequiredViewAsType(source, R.id.like_rv, "field 'like_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
    closeView = view;
    // Debouncing stops a fast double tap from running closeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'addClick'");
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShortcutsDialog target = this.target;
    // Unbinding twice is an error; target is nulled before the fields so the instance cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_rv = null;
    target.like_rv = null;

    closeView.setOnClickListener(null);
    closeView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
