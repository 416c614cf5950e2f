/*
 * Fills ImageVideoActivity's two view fields from a root view and routes back_iv clicks to
 * backClick through a debouncing listener. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class ImageVideoActivity_ViewBinding implements Unbinder {
  private ImageVideoActivity target;

  private View backIvView;

  public ImageVideoActivity_ViewBinding(ImageVideoActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImageVideoActivity_ViewBinding(final ImageVideoActivity target, View source) {
    this.target = target;

    View view;
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // back_iv has no field in the activity, so the view is held in backIvView only so the listener
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImageVideoActivity target = this.target;
    // Clearing target first means a repeated unbind throws here instead of dereferencing the
    // already nulled backIvView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.recycler_view = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
