/*
 * An empty LinearLayout that only passes its context and XML attributes to the superclass.
 */
package com.seldelin.zwslq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BrowserView extends LinearLayout {
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
