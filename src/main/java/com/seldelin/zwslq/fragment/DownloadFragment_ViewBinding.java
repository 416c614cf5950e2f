/*
 * Assigns the view with id recycler_view to the fragment's field, and fails at bind time if that
 * view is missing or has the wrong type. unbind clears the field and the stored target, so calling
 * it a second time throws IllegalStateException.
 */
package com.seldelin.zwslq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
