/*
 * Centered dialog whose text tells the user to email ad complaints to the address stored in
 * SPUtils; the confirm button only dismisses it.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.utils.SPUtils;

/**
 * Tells the user where to send a complaint about an ad.
 */
public class AdComplaintDialog extends BaseCenterDialog {

    public AdComplaintDialog(Context context) {
        super(context);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_ad_complaint;
    }

    @Override
    protected void init() {
        TextView content_tv = findViewById(R.id.content_tv);
        // The address is read from SPUtils when init runs rather than passed in.
        content_tv.setText("如对广告内容有异议，请发送邮件至 " + SPUtils.getInstance(getContext()).getEmail() + " 进行投诉，我们会尽快处理。");
        findViewById(R.id.confirm_tv).setOnClickListener(v -> dismiss());
    }
}
