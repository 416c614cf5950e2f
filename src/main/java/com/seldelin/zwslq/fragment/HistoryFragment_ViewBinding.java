/*
 * Looks up recycler_view and empty_layout in the source view and assigns them to the fragment; a
 * missing or wrongly typed view fails at bind time. unbind clears both fields and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.seldelin.zwslq.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.empty_layout = null;
  }
}
