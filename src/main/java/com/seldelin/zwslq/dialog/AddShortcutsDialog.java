package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenterDialog;
import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnAddShortcutsListener;

/**
 * Dialog that saves a user shortcut (type 3) from a name and a link and shows it on home.
 */
public class AddShortcutsDialog extends BaseCenterDialog {

    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.url_et)
    EditText url_et;

    private OnAddShortcutsListener onAddShortcutsListener;

    public AddShortcutsDialog(Context context, OnAddShortcutsListener onAddShortcutsListener) {
        super(context);

        this.onAddShortcutsListener = onAddShortcutsListener;
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_add_shortcuts;
    }

    @Override
    protected void init() {
        // Binding fills name_et and url_et and wires the two @OnClick methods; those fields stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        String name = name_et.getText().toString().trim();
        String url = url_et.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            MyToast.show(getContext(), "请编辑名称");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            MyToast.show(getContext(), "请编辑链接");
            return;
        }
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }

        Shortcuts shortcuts = new Shortcuts();
        shortcuts.setName(name);
        shortcuts.setUrl(url);
        shortcuts.setType(3);
        shortcuts.setStatus(1);
        DBUtils.getInstance().saveShortcuts(shortcuts);
        MyToast.show(getContext(), "添加成功");
        if (onAddShortcutsListener != null) {
            onAddShortcutsListener.onAddShortcutsSuccess();
        }
        dismiss();
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();

        // The null checks cover show being called before binding has filled the fields.
        if (name_et != null) {
            name_et.setText(null);
        }
        if (url_et != null) {
            url_et.setText(null);
        }
    }
}
