/*
 * Shows a cancelable bottom sheet with four search engine rows. A tap on a row stores that
 * engine's constant through the BrowserSPUtils singleton, then tells the listener and closes the
 * sheet. Dismissing with back or an outside tap stores nothing and does not call the listener.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.view.View;

import com.leon.base.base.BaseBottomDialog;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnEngineDialogListener;
import com.seldelin.zwslq.utils.BrowserConst;
import com.seldelin.zwslq.utils.BrowserSPUtils;

/**
 * 选择搜索引擎
 */
public class EngineDialog extends BaseBottomDialog implements View.OnClickListener {

    private OnEngineDialogListener onEngineDialogListener;

    public EngineDialog(Context context, OnEngineDialogListener onEngineDialogListener) {
        super(context);
        this.onEngineDialogListener = onEngineDialogListener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_engine;
    }

    @Override
    protected void init() {
        // Only these four rows get this class as click listener, so onClick only ever sees one of
        // these ids.
        findViewById(R.id.baidu_layout).setOnClickListener(this);
        findViewById(R.id.threesixzero_layout).setOnClickListener(this);
        findViewById(R.id.sougou_layout).setOnClickListener(this);
        findViewById(R.id.bing_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Example: a tap on bing_layout stores ENGINE_BING and then calls onEngine.
        if (id == R.id.baidu_layout) {
            BrowserSPUtils.getInstance().setEngine(BrowserConst.ENGINE_BAIDU);
        } else if (id == R.id.threesixzero_layout) {
            BrowserSPUtils.getInstance().setEngine(BrowserConst.ENGINE_360);
        } else if (id == R.id.sougou_layout) {
            BrowserSPUtils.getInstance().setEngine(BrowserConst.ENGINE_SOUGOU);
        } else if (id == R.id.bing_layout) {
            BrowserSPUtils.getInstance().setEngine(BrowserConst.ENGINE_BING);
        }
        // The engine is saved before the listener runs, so the listener can read the new choice
        // back from BrowserSPUtils.
        onEngineDialogListener.onEngine();
        dismiss();
    }
}
