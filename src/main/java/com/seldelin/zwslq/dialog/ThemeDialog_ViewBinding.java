/*
 * Fills ThemeDialog's three icon fields from its layout and routes taps on the three surrounding
 * layouts to xtztClick, qsztClick and ssztClick; unbind nulls the icons and detaches every
 * listener. Taps are taken by the layouts, not the icons, so each whole layout is clickable.
 */
package com.seldelin.zwslq.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class ThemeDialog_ViewBinding implements Unbinder {
  private ThemeDialog target;

  private View xtztLayoutView;

  private View qsztLayoutView;

  private View ssztLayoutView;

  public ThemeDialog_ViewBinding(ThemeDialog target) {
    // Lookups start from the window's decor view, which holds the content the dialog installed.
    this(target, target.getWindow().getDecorView());
  }

  public ThemeDialog_ViewBinding(final ThemeDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an ImageView throws here, naming the field in the
    // message.
    target.xtzt_iv = Utils.findRequiredViewAsType(source, R.id.xtzt_iv, "field 'xtzt_iv'", ImageView.class);
    target.qszt_iv = Utils.findRequiredViewAsType(source, R.id.qszt_iv, "field 'qszt_iv'", ImageView.class);
    target.sszt_iv = Utils.findRequiredViewAsType(source, R.id.sszt_iv, "field 'sszt_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xtzt_layout, "method 'xtztClick'");
    xtztLayoutView = view;
    // The debouncing listener ignores a second tap arriving before the first is handled, so one
    // choice does not save and recreate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xtztClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qszt_layout, "method 'qsztClick'");
    qsztLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qsztClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sszt_layout, "method 'ssztClick'");
    ssztLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ssztClick();
      }
    });
  }

  @Override
  public void unbind() {
    ThemeDialog target = this.target;
    // A repeated unbind throws IllegalStateException; the local copy lets the fields be cleared
    // after target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtzt_iv = null;
    target.qszt_iv = null;
    target.sszt_iv = null;

    // Listeners are removed so the layouts no longer hold the dialog.
    xtztLayoutView.setOnClickListener(null);
    xtztLayoutView = null;
    qsztLayoutView.setOnClickListener(null);
    qsztLayoutView = null;
    ssztLayoutView.setOnClickListener(null);
    ssztLayoutView = null;
  }
}
