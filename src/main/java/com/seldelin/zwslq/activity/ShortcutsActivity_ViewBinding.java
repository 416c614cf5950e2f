/*
 * Binds ShortcutsActivity's view fields by id and routes clicks on bg_iv to bgClick through a
 * debounced listener, then undoes both in unbind. The binding keeps the target and the clicked
 * view so that unbind can null the fields and detach the listener; calling unbind a second time
 * throws.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.zwslq.R;

import net.center.blurview.ShapeBlurView;

public class ShortcutsActivity_ViewBinding implements Unbinder {
    private ShortcutsActivity target;

    private View bgClickView;

    public ShortcutsActivity_ViewBinding(ShortcutsActivity target) {
        // With no explicit root, lookups start at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShortcutsActivity_ViewBinding(final ShortcutsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type.
        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", ShapeBlurView.class);
        // bg_iv is both a field and a click source, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.bg_iv, "field 'bg_iv' and method 'bgClick'");
        target.bg_iv = Utils.castView(view, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
        // Kept so that unbind can remove the click listener.
        bgClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a double tap within one frame calls bgClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bgClick();
            }
        });
        target.center_layout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'center_layout'", LinearLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.dot_rv = Utils.findRequiredViewAsType(source, R.id.dot_rv, "field 'dot_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShortcutsActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.blurView = null;
        target.bg_iv = null;
        target.center_layout = null;
        target.view_pager = null;
        target.dot_rv = null;

        bgClickView.setOnClickListener(null);
        bgClickView = null;
    }
}
