/*
 * Wires DownloadFolderActivity's views and click handlers from a root view, and undoes this in
 * unbind. The one-argument constructor uses the window's decor view as that root. Each required
 * lookup fails with the quoted field or method name if the id is missing. Clicks go through a
 * debouncing listener, and unbind clears fields and listeners once, throwing if called again.
 */
package com.seldelin.zwslq.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class DownloadFolderActivity_ViewBinding implements Unbinder {
  private DownloadFolderActivity target;

  /**
   * Kept only so unbind can detach the click listener attached here.
   */
  private View rightMenuView;

  private View backView;

  @UiThread
  public DownloadFolderActivity_ViewBinding(DownloadFolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadFolderActivity_ViewBinding(final DownloadFolderActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_menu_iv, "method 'rightMenuClick'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFolderActivity target = this.target;
    // target is nulled right after this check, so a second unbind always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
