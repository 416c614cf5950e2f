/*
 * Inflates a title bar layout into itself, sets the text of its title view through setTitle and
 * forwards taps on the back icon to an OnHeaderViewListener supplied by the owner.
 */
package com.leon.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.listener.OnHeaderViewListener;

/**
 * Title bar with a back button.
 */
public class HeaderView extends FrameLayout {

    private final TextView title_tv;
    private OnHeaderViewListener onHeaderViewListener;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this frame lets title_tv and back_iv be found on this view right
        // after inflation.
        LayoutInflater.from(context).inflate(R.layout.widget_header_view, this, true);
        title_tv = findViewById(R.id.title_tv);
        findViewById(R.id.back_iv).setOnClickListener(v -> {
            // The listener is read when the tap happens, so it can be set after construction; with
            // no listener set, the tap does nothing.
            if (onHeaderViewListener != null) {
                onHeaderViewListener.onBack();
            }
        });
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setOnHeaderViewListener(OnHeaderViewListener onHeaderViewListener) {
        this.onHeaderViewListener = onHeaderViewListener;
    }
}
