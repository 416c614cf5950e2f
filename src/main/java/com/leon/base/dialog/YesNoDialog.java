/*
 * Centered two-button confirmation dialog. Cancel calls onCancel and confirm calls onConfirm with
 * the stored integer, and each then dismisses the dialog. With a null listener, either button just
 * closes it.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.listener.OnYesNoListener;

public class YesNoDialog extends BaseCenterDialog implements View.OnClickListener {

    private TextView title_tv;
    private TextView cancel_tv;
    private TextView confirm_tv;

    private OnYesNoListener onYesNoListener;
    private int data;

    public YesNoDialog(Context context, OnYesNoListener onYesNoListener) {
        super(context);
        this.onYesNoListener = onYesNoListener;
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_yes_no;
    }

    @Override
    protected void init() {
        title_tv = findViewById(R.id.title_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);
    }

    /**
     * Ignored while title_tv is null, that is, before init has run.
     */
    public void setTitle(String title) {
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    /**
     * The value handed back to onConfirm. It stays 0 unless set, and it persists across shows
     * until changed.
     */
    public void setData(int data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv) {
            if (onYesNoListener != null) {
                onYesNoListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.confirm_tv) {
            if (onYesNoListener != null) {
                onYesNoListener.onConfirm(data);
            }
            dismiss();
        }
    }
}
