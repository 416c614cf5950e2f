/*
 * Binds SplashActivity's ad_layout and splash_pbv from the given root, which defaults to the
 * window's decor view, and nulls both fields in unbind, which throws if called a second time.
 */
package com.seldelin.zwslq.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leon.base.widget.SplashProgressBarView;
import com.seldelin.zwslq.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
        target.splash_pbv = Utils.findRequiredViewAsType(source, R.id.splash_pbv, "field 'splash_pbv'", SplashProgressBarView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ad_layout = null;
        target.splash_pbv = null;
    }
}
