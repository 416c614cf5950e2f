package com.leon.base.dialog;

import android.content.Context;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;

/**
 * Tells the user which permission is about to be asked for and why.
 */
public class PermissionDialog extends BaseCenterDialog {

    private TextView title_tv;
    private TextView content_tv;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_permission;
    }

    @Override
    protected void init() {
        // title_tv and content_tv stay null until init runs, so setPermission depends on init
        // having run first.
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
    }

    /**
     * Callers show the dialog first, so the views are bound when this runs.
     */
    public void setPermission(String title, String content) {
        title_tv.setText(title);
        content_tv.setText(content);
    }
}
