/*
 * Fills the popup's package-private recycler_view field from the given root view by id, and sets
 * it to null on unbind. A second unbind throws because target is already cleared.
 */
package com.seldelin.zwslq.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class SearchHistoryWindow_ViewBinding implements Unbinder {
  private SearchHistoryWindow target;

  public SearchHistoryWindow_ViewBinding(SearchHistoryWindow target, View source) {
    this.target = target;

    // This fails when source has no view with this id or that view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
