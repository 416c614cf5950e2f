package com.leon.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.leon.base.R;

/**
 * Spinner shown while a request runs; it cannot be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        // Both the back key and outside taps are disabled, so only an explicit dismiss closes the
        // dialog, as hideLoading does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
