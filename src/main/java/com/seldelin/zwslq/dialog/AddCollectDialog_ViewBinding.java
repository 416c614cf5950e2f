/*
 * Connects AddCollectDialog's annotated fields and click methods to the views of its layout. The
 * constructor finds each view by id and stores it in the dialog's field. For the four clickable
 * views it installs a DebouncingOnClickListener that forwards to pathLayoutClick,
 * selectLayoutClick, confirmClick or cancelClick. Those four views are held in this object's own
 * fields, since the dialog has none for them, so unbind can later null the dialog's fields and
 * detach each listener.
 */
package com.seldelin.zwslq.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class AddCollectDialog_ViewBinding implements Unbinder {
  private AddCollectDialog target;

  private View pathLayoutView;
  private View selectLayoutView;
  private View confirmView;
  private View cancelView;

  public AddCollectDialog_ViewBinding(AddCollectDialog target) {
    // Views are searched in the dialog window's decor view, so the layout must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCollectDialog_ViewBinding(final AddCollectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.url_et = Utils.findRequiredViewAsType(source, R.id.url_et, "field 'url_et'", EditText.class);
    target.path_tv = Utils.findRequiredViewAsType(source, R.id.path_tv, "field 'path_tv'", TextView.class);
    target.select_iv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'select_iv'", ImageView.class);
    target.path_cv = Utils.findRequiredViewAsType(source, R.id.path_cv, "field 'path_cv'", CardView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    pathLayoutView = Utils.findRequiredView(source, R.id.path_layout, "method 'pathLayoutClick'");
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap runs the target method once.
    pathLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pathLayoutClick();
      }
    });
    selectLayoutView = Utils.findRequiredView(source, R.id.select_layout, "method 'selectLayoutClick'");
    selectLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectLayoutClick();
      }
    });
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
    AddCollectDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_et = null;
    target.url_et = null;
    target.path_tv = null;
    target.select_iv = null;
    target.path_cv = null;
    target.recycler_view = null;

    // Listeners are removed so the views no longer reach back to the dialog through these
    // anonymous classes.
    pathLayoutView.setOnClickListener(null);
    pathLayoutView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
