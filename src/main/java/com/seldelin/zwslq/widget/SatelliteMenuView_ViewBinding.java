package com.seldelin.zwslq.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

/**
 * Binds SatelliteMenuView's five buttons and unbinds them. Each button is looked up in the source
 * view, stored in the target's field and given a debouncing click listener. The listener calls the
 * handler with the matching name: menuAddClick, menuFolderClick, menuRightClick, menuLeftClick or
 * menuMainClick. The same View is also kept here so unbind can remove its listener. unbind nulls
 * the five target fields, detaches the five listeners and drops its own references. Calling unbind
 * a second time throws.
 */
public class SatelliteMenuView_ViewBinding implements Unbinder {
  private SatelliteMenuView target;

  private View menuAddView;
  private View menuFolderView;
  private View menuRightView;
  private View menuLeftView;
  private View menuMainView;

  public SatelliteMenuView_ViewBinding(SatelliteMenuView target) {
    // Searches the target's own inflated children when no separate source is given.
    this(target, target);
  }

  public SatelliteMenuView_ViewBinding(final SatelliteMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the hierarchy.
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.menu_add_iv, "field 'menu_add_iv' and method 'menuAddClick'");
    target.menu_add_iv = Utils.castView(view, R.id.menu_add_iv, "field 'menu_add_iv'", ImageView.class);
    menuAddView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_folder_iv, "field 'menu_folder_iv' and method 'menuFolderClick'");
    target.menu_folder_iv = Utils.castView(view, R.id.menu_folder_iv, "field 'menu_folder_iv'", ImageView.class);
    menuFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuFolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_right_iv, "field 'menu_right_iv' and method 'menuRightClick'");
    target.menu_right_iv = Utils.castView(view, R.id.menu_right_iv, "field 'menu_right_iv'", ImageView.class);
    menuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_left_iv, "field 'menu_left_iv' and method 'menuLeftClick'");
    target.menu_left_iv = Utils.castView(view, R.id.menu_left_iv, "field 'menu_left_iv'", ImageView.class);
    menuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_main_iv, "field 'menu_main_iv' and method 'menuMainClick'");
    target.menu_main_iv = Utils.castView(view, R.id.menu_main_iv, "field 'menu_main_iv'", ImageView.class);
    menuMainView = view;
    // The main button's handler toggles the menu, and each satellite handler also ends by calling
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuMainClick();
      }
    });
  }

  @Override
  public void unbind() {
    SatelliteMenuView target = this.target;
    // Once target is null the bindings are gone, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_add_iv = null;
    target.menu_folder_iv = null;
    target.menu_right_iv = null;
    target.menu_left_iv = null;
    target.menu_main_iv = null;

    // Detaching the listeners keeps the buttons from calling into the target after unbind.
    menuAddView.setOnClickListener(null);
    menuAddView = null;
    menuFolderView.setOnClickListener(null);
    menuFolderView = null;
    menuRightView.setOnClickListener(null);
    menuRightView = null;
    menuLeftView.setOnClickListener(null);
    menuLeftView = null;
    menuMainView.setOnClickListener(null);
    menuMainView = null;
  }
}
