/*
 * Centered one-button dialog that shows a message from the dialog_notify layout; its confirm view
 * only dismisses it.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;

public class NotifyDialog extends BaseCenterDialog {

    private TextView notify_tv;
    private TextView confirm_tv;

    public NotifyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_notify;
    }

    @Override
    protected void init(){
        notify_tv = findViewById(R.id.notify_tv);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A call made before init has found notify_tv is dropped silently, so the text must be set
     * after init has run.
     */
    public void setNotify(String msg) {
        if (notify_tv != null) {
            notify_tv.setText(msg);
        }
    }
}
