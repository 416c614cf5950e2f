package com.seldelin.zwslq.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;
import com.seldelin.zwslq.widget.WebViewProgressBar;

/**
 * Binds BrowserActivity's views and click handlers by resource id and clears them again in unbind.
 * The constructor fills the activity's four view fields and wires seven clickable layouts to the
 * matching activity methods, keeping each layout so unbind can remove its listener. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
public class BrowserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind, which uses it to detect a second call.
   */
  private BrowserActivity target;

  private View backLlView;
  private View closeLlView;
  private View nextLlView;
  private View menuLlView;
  private View markersLlView;
  private View refreshLlView;
  private View moreLlView;

  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // The one-argument form searches the window's decor view, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the quoted field in the message, so a layout mismatch fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webview_progressbar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'webview_progressbar'", WebViewProgressBar.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'backClick'");
    backLlView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // it posts after a click, so a fast double tap calls backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_ll, "method 'closeClick'");
    closeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_ll, "method 'nextClick'");
    nextLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ll, "method 'menuClick'");
    menuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.markers_ll, "method 'markersClick'");
    markersLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.markersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_ll, "method 'refreshClick'");
    refreshLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll, "method 'moreClick'");
    moreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreClick();
      }
    });
  }

  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views once it is unbound.
    target.webView = null;
    target.webview_progressbar = null;
    target.search_et = null;
    target.root_layout = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    backLlView.setOnClickListener(null);
    backLlView = null;
    closeLlView.setOnClickListener(null);
    closeLlView = null;
    nextLlView.setOnClickListener(null);
    nextLlView = null;
    menuLlView.setOnClickListener(null);
    menuLlView = null;
    markersLlView.setOnClickListener(null);
    markersLlView = null;
    refreshLlView.setOnClickListener(null);
    refreshLlView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
  }
}
