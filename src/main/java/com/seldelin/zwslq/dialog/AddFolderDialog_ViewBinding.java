/*
 * Binds AddFolderDialog's name field and wires confirm_tv and cancel_tv to confirmClick and
 * cancelClick through debouncing listeners. unbind clears the field and both listeners, and it may
 * be called only once.
 */
package com.seldelin.zwslq.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class AddFolderDialog_ViewBinding implements Unbinder {
  private AddFolderDialog target;

  private View confirmView;
  private View cancelView;

  public AddFolderDialog_ViewBinding(AddFolderDialog target) {
    // Views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddFolderDialog_ViewBinding(final AddFolderDialog target, View source) {
    this.target = target;

    // Throws if folder_name_et is missing or is not an EditText.
    target.folder_name_et = Utils.findRequiredViewAsType(source, R.id.folder_name_et, "field 'folder_name_et'", EditText.class);
    confirmView = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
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
    AddFolderDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folder_name_et = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
