/*
 * Connects FolderActivity's fields and click handlers to its layout. recycler_view and name_tv are
 * looked up by id and cast, right_menu_iv is routed to rightMenuClick, and back_iv is routed to
 * backClick. unbind reverses each of these steps and can run only once.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class FolderActivity_ViewBinding implements Unbinder {
  private FolderActivity target;

  private View rightMenuIvView;

  private View backIvView;

  public FolderActivity_ViewBinding(FolderActivity target) {
    // With no root given, the decor view is searched, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public FolderActivity_ViewBinding(final FolderActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // The local variable view is reused for each clickable view; the field copies keep each one
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.right_menu_iv, "method 'rightMenuClick'");
    rightMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightMenuClick();
      }
    });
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
    FolderActivity target = this.target;
    // Clearing target before the other fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.name_tv = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners.
    rightMenuIvView.setOnClickListener(null);
    rightMenuIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
