/*
 * Binds AddShortcutsDialog's name and link EditTexts to its fields, and routes taps on the confirm
 * and cancel views to confirmClick and cancelClick. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content view must already be set when binding
 * happens. unbind undoes all of it exactly once.
 */
package com.seldelin.zwslq.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

/**
 * Wires AddShortcutsDialog's name and link fields and its confirm and cancel handlers.
 */
public class AddShortcutsDialog_ViewBinding implements Unbinder {
  private AddShortcutsDialog target;

  private View confirmView;
  private View cancelView;

  public AddShortcutsDialog_ViewBinding(AddShortcutsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddShortcutsDialog_ViewBinding(final AddShortcutsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.url_et = Utils.findRequiredViewAsType(source, R.id.url_et, "field 'url_et'", EditText.class);
    confirmView = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls confirmClick once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.confirmClick();
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddShortcutsDialog target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_et = null;
    target.url_et = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
