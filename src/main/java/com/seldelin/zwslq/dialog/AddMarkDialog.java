/*
 * Reads a title and a url from two fields. When both are non-blank after trimming, it stores them
 * through DBUtils under the bookmark root path from BFileUtils, tells the listener and closes.
 * Blank input keeps the dialog open and shows a toast.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.leon.base.base.BaseCenterDialog;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnAddMarkDialogListener;

/**
 * Dialog that saves a title and link as a bookmark under the bookmark root.
 */
public class AddMarkDialog extends BaseCenterDialog {

    private EditText title_et;
    private EditText url_et;

    private final OnAddMarkDialogListener onAddMarkDialogListener;

    public AddMarkDialog(Context context, OnAddMarkDialogListener onAddMarkDialogListener) {
        super(context);

        this.onAddMarkDialogListener = onAddMarkDialogListener;
    }

    @Override
    protected void init() {
        title_et = findViewById(R.id.title_et);
        url_et = findViewById(R.id.url_et);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> confirmClick());
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    private void confirmClick() {
        String title = title_et.getText().toString().trim();
        String url = url_et.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            MyToast.show(getContext(), "请输入名称和链接");
            return;
        }
        // The url is not normalised here; the trimmed text is stored exactly as typed.
        DBUtils.getInstance().addMark(title, url, BFileUtils.getInstance().getMarkRootPath(getContext()));
        // The listener is optional; with a null listener the bookmark is still saved and the
        // dialog closes.
        if (onAddMarkDialogListener != null) {
            onAddMarkDialogListener.onAddMarkSuccess();
        }
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_add_mark;
    }
}
