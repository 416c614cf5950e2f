/*
 * Creates a folder named by the user under a parent path and reports the outcome to
 * OnAddFolderDialogListener. The folder is made first on disk with File.mkdir and then recorded
 * through DBUtils.addBFile. show clears both the name and the parent path, so setParentPath must
 * be called after show. With no parent path set, the root path from PathUtils is used.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenterDialog;
import com.leon.base.browser.listener.OnAddBFileListener;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.browser.utils.PathUtils;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnAddFolderDialogListener;

import java.io.File;

public class AddFolderDialog extends BaseCenterDialog {

    @BindView(R.id.folder_name_et)
    EditText folder_name_et;

    private OnAddFolderDialogListener onAddFolderDialogListener;
    /**
     * Null or empty means the PathUtils root path; it is cleared on every show.
     */
    private String parent_path;

    public AddFolderDialog(Context context, OnAddFolderDialogListener onAddFolderDialogListener) {
        super(context);

        this.onAddFolderDialogListener = onAddFolderDialogListener;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        Log.d("add_folder", "root_path " + PathUtils.getInstance().getRootPath(getContext()));
    }

    public void setParentPath(String parent_path) {
        this.parent_path = parent_path;
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        String folder_name = folder_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(folder_name)) {
            MyToast.show(getContext(), "请输入文件夹名称");
            return;
        }
        // The fallback root value stays in the field until the next show.
        if (TextUtils.isEmpty(parent_path)) {
            parent_path = PathUtils.getInstance().getRootPath(getContext());
        }

        // For parent /a and name b this gives /a/b, joined with the platform separator.
        final String folder_path = parent_path + File.separator + folder_name;

        File file = new File(folder_path);
        // An existing entry at that path, file or folder, is refused before anything changes.
        if (file.exists()) {
            MyToast.show(getContext(), "该文件夹已存在");
            return;
        }
        // The database record is added only for a folder that was made on disk.
        if (!file.mkdir()) {
            // mkdir makes only the last level of the path and returns false if the parent is
            // missing, which also lands here.
            MyToast.show(getContext(), "文件夹创建失败");
            return;
        }

        // On success the listener is told and the dialog closes; on error the listener is told but
        // the dialog stays open with the typed name.
        DBUtils.getInstance().addBFile(BFileUtils.TYPE_FOLDER, folder_name, parent_path, folder_path, new OnAddBFileListener() {
            @Override
            public void onSuccess() {
                Log.d("add_folder", folder_path + " 文件夹创建成功");

                if (onAddFolderDialogListener != null) {
                    onAddFolderDialogListener.onSuccess();
                }
                dismiss();
            }

            @Override
            public void onError() {
                Log.e("add_folder", folder_path + " 文件夹创建失败");

                if (onAddFolderDialogListener != null) {
                    onAddFolderDialogListener.onError();
                }
            }
        });
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_add_folder;
    }

    @Override
    public void show() {
        super.show();

        if (folder_name_et != null) {
            folder_name_et.setText(null);
        }
        // Reset after super.show, so a parent path set before show is dropped.
        parent_path = null;
    }
}
