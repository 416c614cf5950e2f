/*
 * Fills HomeActivity's seven view fields from a root view and routes clicks on engin_iv, menu_iv
 * and root_layout to engineClick, menuClick and rootLayoutClick. Each clickable view is also kept
 * in a private field so that unbind can remove its listener. unbind clears the target first, so it
 * works once and throws if called again.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View enginIvView;

  private View rootLayoutView;

  private View menuIvView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is used as the root, which requires the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // engin_iv is both a field and a click target, so it is found once as a plain View and then
    // cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.engin_iv, "field 'engin_iv' and method 'engineClick'");
    target.engin_iv = Utils.castView(view, R.id.engin_iv, "field 'engin_iv'", ImageView.class);
    enginIvView = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled, so a
    // double tap opens the engine dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.engineClick();
      }
    });
    target.search_engine_iv = Utils.findRequiredViewAsType(source, R.id.search_engine_iv, "field 'search_engine_iv'", ImageView.class);
    target.xin_xi_liu_ad_layout = Utils.findRequiredViewAsType(source, R.id.xin_xi_liu_ad_layout, "field 'xin_xi_liu_ad_layout'", FrameLayout.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    // menu_iv and root_layout have no field in HomeActivity, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.menu_iv, "method 'menuClick'");
    menuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'rootLayoutClick'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared below.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_layout = null;
    target.search_et = null;
    target.recycler_view = null;
    target.engin_iv = null;
    target.search_engine_iv = null;
    target.xin_xi_liu_ad_layout = null;
    target.ad_layout = null;

    // Removing each listener stops the view from keeping a reference to the activity through its
    // anonymous listener.
    enginIvView.setOnClickListener(null);
    enginIvView = null;
    menuIvView.setOnClickListener(null);
    menuIvView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
