/*
 * Connects MenuDialog's recycler_view field and its home and setting click handlers to views in
 * the dialog's layout, and unbind reverses each link.
 */
package com.seldelin.zwslq.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class MenuDialog_ViewBinding implements Unbinder {
  private MenuDialog target;

  private View homeView;

  private View settingView;

  public MenuDialog_ViewBinding(MenuDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set; a
    // missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  public MenuDialog_ViewBinding(final MenuDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_iv, "method 'homeClick'");
    homeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst calls homeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'settingClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuDialog target = this.target;
    // A second unbind throws; target is nulled before the fields so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    homeView.setOnClickListener(null);
    homeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
