/*
 * Connects DownloadManagerActivity to its layout. It fills the five tab label fields and the pager
 * field, and attaches debounced click listeners for the tabs and the two toolbar buttons. The
 * constructor taking only the activity searches from the window's decor view. Every lookup is
 * required, so a missing id fails at bind time with the quoted field or method description. unbind
 * reverses all of this once: it drops the target, nulls its fields and detaches every listener,
 * and a second call throws.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  /**
   * One saved view per click binding, held only so unbind can remove the listener it set.
   */
  private View allTvView;

  private View imageTvView;

  private View audioTvView;

  private View videoTvView;

  private View apkTvView;

  private View rightMenuView;

  private View backView;

  @UiThread
  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each tab label is both a field and a click target, so one lookup is cast to TextView and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'allClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    allTvView = view;
    // The debouncing listener ignores a click arriving right after another, so a rapid double tap
    // calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tv, "field 'image_tv' and method 'imageClick'");
    target.image_tv = Utils.castView(view, R.id.image_tv, "field 'image_tv'", TextView.class);
    imageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'video_tv' and method 'videoClick'");
    target.video_tv = Utils.castView(view, R.id.video_tv, "field 'video_tv'", TextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_tv, "field 'audio_tv' and method 'audioClick'");
    target.audio_tv = Utils.castView(view, R.id.audio_tv, "field 'audio_tv'", TextView.class);
    audioTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apk_tv, "field 'apk_tv' and method 'apkClick'");
    target.apk_tv = Utils.castView(view, R.id.apk_tv, "field 'apk_tv'", TextView.class);
    apkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apkClick();
      }
    });
    // The pager is bound as a field only, with no click handling.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The toolbar buttons are click targets only, so their views are kept here and not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.right_menu_iv, "method 'rightMenuClick'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // target is cleared just after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds views after unbinding; code that
    // touches them later would hit null.
    target.all_tv = null;
    target.image_tv = null;
    target.video_tv = null;
    target.audio_tv = null;
    target.apk_tv = null;
    target.view_pager = null;

    // Detaches every listener attached in the constructor, covering all seven saved views.
    allTvView.setOnClickListener(null);
    allTvView = null;
    imageTvView.setOnClickListener(null);
    imageTvView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    audioTvView.setOnClickListener(null);
    audioTvView = null;
    apkTvView.setOnClickListener(null);
    apkTvView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
