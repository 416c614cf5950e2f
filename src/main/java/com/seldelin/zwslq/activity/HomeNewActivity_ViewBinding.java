/*
 * Looks up views of HomeNewActivity's layout by resource id from a root view, stores thirteen of
 * them in the activity's fields, and attaches click listeners that forward six views to the
 * activity's handler methods. The constructor must run before the activity touches those fields.
 * unbind reverses both steps exactly once: it clears the fields and detaches the listeners, so the
 * views no longer lead back to the activity.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leon.base.widget.DragMenuView;
import com.leon.base.widget.NoScrollViewPager;
import com.seldelin.zwslq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails instead of clearing everything again.
   */
  private HomeNewActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the five view fields
   * below it.
   */
  private View searchTvView;

  private View allTvView;

  private View markerIvView;

  private View themeIvView;

  private View settingIvView;

  private View shareIvView;

  public HomeNewActivity_ViewBinding(HomeNewActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeNewActivity_ViewBinding(final HomeNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from the source tree, or, for the typed lookups, if the view has a different class.
    target.top_bg_iv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'top_bg_iv'", ImageView.class);
    target.shortcuts_rv = Utils.findRequiredViewAsType(source, R.id.shortcuts_rv, "field 'shortcuts_rv'", RecyclerView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // search_tv is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'searchClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    searchTvView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls searchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must detach it to release
        // the activity.
        target.searchClick();
      }
    });
    target.search_cursor_view = Utils.findRequiredView(source, R.id.search_cursor_view, "field 'search_cursor_view'");
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    target.xin_xi_liu_ad_layout = Utils.findRequiredViewAsType(source, R.id.xin_xi_liu_ad_layout, "field 'xin_xi_liu_ad_layout'", FrameLayout.class);
    target.float_menu = Utils.findRequiredViewAsType(source, R.id.float_menu, "field 'float_menu'", DragMenuView.class);
    target.obtain_time_menu = Utils.findRequiredViewAsType(source, R.id.obtain_time_menu, "field 'obtain_time_menu'", DragMenuView.class);
    target.obtain_time_close_iv = Utils.findRequiredViewAsType(source, R.id.obtain_time_close_iv, "field 'obtain_time_close_iv'", ImageView.class);
    // These five views have no fields in the activity, and their description strings name only the
    // handler method. They are kept here only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'allClick'");
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.marker_iv, "method 'markerClick'");
    markerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.markerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_iv, "method 'themeClick'");
    themeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'settingClick'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'shareClick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewActivity target = this.target;
    // A repeated unbind finds target already null and fails here rather than dereferencing the
    // view fields nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bg_iv = null;
    target.shortcuts_rv = null;
    target.root_layout = null;
    target.search_et = null;
    target.search_tv = null;
    target.search_cursor_view = null;
    target.view_pager = null;
    target.magicIndicator = null;
    target.ad_layout = null;
    target.xin_xi_liu_ad_layout = null;
    target.float_menu = null;
    target.obtain_time_menu = null;
    target.obtain_time_close_iv = null;

    // Detaching each listener breaks the path from the view back to the activity through the
    // captured target, so a later click cannot call a handler.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    markerIvView.setOnClickListener(null);
    markerIvView = null;
    themeIvView.setOnClickListener(null);
    themeIvView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
