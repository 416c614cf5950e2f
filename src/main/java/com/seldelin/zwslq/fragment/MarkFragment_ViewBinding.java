/*
 * Looks up recycler_view and ad_layout in the source view and assigns them to the fragment; a
 * missing or wrongly typed view fails at bind time. unbind clears both fields and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.seldelin.zwslq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class MarkFragment_ViewBinding implements Unbinder {
  private MarkFragment target;

  public MarkFragment_ViewBinding(MarkFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.ad_layout = null;
  }
}
