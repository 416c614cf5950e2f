/*
 * Collects a folder name and records a bookmark folder when mode is 1, or a history folder for any
 * other mode, under the parent path set beforehand with setModeAndParentPath. show clears the name
 * field, so a reused dialog opens empty.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.leon.base.base.BaseCenterDialog;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnAddMarkFolderDialogListener;

import java.io.File;

/**
 * Dialog that records a new bookmark folder (mode 1) or history folder (mode 2) under a parent
 * path.
 */
public class AddMarkFolderDialog extends BaseCenterDialog {

    private EditText folder_name_et;

    private final OnAddMarkFolderDialogListener onAddMarkFolderDialogListener;
    /**
     * Defaults to 0, which takes the history branch if setModeAndParentPath is never called.
     */
    private int mode;
    /**
     * Must be set before confirm; if it is left null, the joined path begins with the text null.
     */
    private String parent_path;

    public AddMarkFolderDialog(Context context, OnAddMarkFolderDialogListener onAddMarkFolderDialogListener) {
        super(context);

        this.onAddMarkFolderDialogListener = onAddMarkFolderDialogListener;
    }

    @Override
    protected void init() {
        folder_name_et = findViewById(R.id.folder_name_et);
        findViewById(R.id.confirm_tv).setOnClickListener(v -> confirmClick());
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setModeAndParentPath(int mode, String parent_path) {
        this.mode = mode;
        this.parent_path = parent_path;
    }

    private void confirmClick() {
        String folder_name = folder_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(folder_name)) {
            MyToast.show(getContext(), "请输入文件夹名称");
            return;
        }
        // Joins the parts with the platform separator; for example, parent /marks and name news
        // give /marks/news.
        String folder_path = parent_path + File.separator + folder_name;
        if (mode == 1) {
            DBUtils.getInstance().addMarkFolder(folder_name, parent_path, folder_path);
        } else {
            DBUtils.getInstance().addHistoryFolder(folder_name, parent_path, folder_path);
        }
        if (onAddMarkFolderDialogListener != null) {
            onAddMarkFolderDialogListener.onAddMarkFolderSuccess();
        }
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_add_mark_folder;
    }

    @Override
    public void show() {
        super.show();

        if (folder_name_et != null) {
            // Guarded because the field is set only once init has found it; when it exists, any
            // text from an earlier use is cleared.
            folder_name_et.setText(null);
        }
    }
}
