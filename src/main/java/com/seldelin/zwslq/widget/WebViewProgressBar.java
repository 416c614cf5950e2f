/*
 * A progress bar for page loading, held in a LinearLayout. The bar comes from an inflated layout,
 * and its value is set from outside through setProgress.
 */
package com.seldelin.zwslq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.zwslq.R;

public class WebViewProgressBar extends LinearLayout {
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_webview_progressbar, this);
        // ButterKnife fills progress_bar here; setProgress depends on it being bound.
        ButterKnife.bind(this, rootView);
    }

    public void setProgress(int progress) {
        // The value is passed straight to the ProgressBar, which clamps it to its own range.
        progress_bar.setProgress(progress);
    }
}
