/*
 * Wires the fragment's recycler_view field to the view with that id under a given root, and clears
 * it again on unbind. It writes the package-private field directly, so it must stay in the
 * fragment's package.
 */
package com.seldelin.zwslq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class ShortcutsFragment_ViewBinding implements Unbinder {
  private ShortcutsFragment target;

  public ShortcutsFragment_ViewBinding(ShortcutsFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortcutsFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
