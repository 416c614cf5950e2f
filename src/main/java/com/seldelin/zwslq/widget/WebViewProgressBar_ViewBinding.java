/*
 * Stores the ProgressBar found in the source view in WebViewProgressBar's progress_bar field, and
 * clears it again on unbind.
 */
package com.seldelin.zwslq.widget;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class WebViewProgressBar_ViewBinding implements Unbinder {
  private WebViewProgressBar target;

  public WebViewProgressBar_ViewBinding(WebViewProgressBar target) {
    // The view is also the root that is searched.
    this(target, target);
  }

  public WebViewProgressBar_ViewBinding(WebViewProgressBar target, View source) {
    this.target = target;

    // Fails with the given description if the id is absent or the view is not a ProgressBar.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewProgressBar target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_bar = null;
  }
}
