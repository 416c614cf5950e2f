/*
 * Wires FileManagerActivity's views. The constructor looks up recycler_view and back_iv in a root
 * view, stores the grid in the activity and routes back_iv clicks to backClick; unbind later
 * clears both.
 */
package com.seldelin.zwslq.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

public class FileManagerActivity_ViewBinding implements Unbinder {
  private FileManagerActivity target;

  private View backIvView;

  public FileManagerActivity_ViewBinding(FileManagerActivity target) {
    // With no root view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FileManagerActivity_ViewBinding(final FileManagerActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // back_iv is kept in backIvView only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    FileManagerActivity target = this.target;
    // A second unbind call fails here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
