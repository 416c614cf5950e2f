/*
 * Supplies browser screens with a shared overflow menu and an add-bookmark dialog. initDialogs
 * builds both dialogs once. Subclasses then call showMenuDialog with the current page title and
 * URL, and the menu's item callback routes each position to sharing, the download manager,
 * bookmark history, saving a bookmark, a desktop-mode event or the file manager. When the add
 * dialog reports a save, the keyboard is hidden and the overridable addCollectSuccess hook runs.
 */
package com.seldelin.zwslq.activity;

import android.text.TextUtils;

import com.leon.base.base.BaseActivity;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ShareUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.dialog.AddCollectDialog;
import com.seldelin.zwslq.dialog.MenuDialog;
import com.seldelin.zwslq.event.DesktopModelEvent;
import com.seldelin.zwslq.listener.OnAddCollectDialogListener;
import com.seldelin.zwslq.listener.OnMenuDialogListener;

import org.greenrobot.eventbus.EventBus;

public class BrowserBaseActivity extends BaseActivity {

    /**
     * Both dialogs stay null until initDialogs runs, so showMenuDialog and the case 4 branch rely
     * on it having been called first.
     */
    private AddCollectDialog addCollectDialog;
    private MenuDialog menuDialog;

    @Override
    protected void initDialogs() {
        addCollectDialog = new AddCollectDialog(this, new OnAddCollectDialogListener() {

            @Override
            public void onAddCollect() {
                hideKeyboard();
                addCollectSuccess();
            }
        });

        menuDialog = new MenuDialog(this, new OnMenuDialogListener() {

            @Override
            public void onMenuClick(int pos, String title, String content) {
                // Positions 1 to 6 each map to one action; any other value matches no case and
                // does nothing. Example: pos 4 with title "News" and empty content opens the add
                // dialog prefilled with "News", while a non-empty title and content are saved
                // straight to the database.
                switch (pos) {
                    case 1:
                        share(content);
                        break;
                    case 2:
                        downloadManager();
                        break;
                    case 3:
                        markHistory();
                        break;
                    case 4:
                        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                            addCollectDialog.show();
                            addCollectDialog.setTitleUrl(title, content);
                        } else {
                            DBUtils.getInstance().addMark(title, content, BFileUtils.getInstance().getMarkRootPath(BrowserBaseActivity.this));
                            MyToast.show(BrowserBaseActivity.this, "书签添加成功");
                        }
                        break;
                    case 5:
                        // Posted on the default EventBus; this class does not react to it itself,
                        // only subscribers to DesktopModelEvent do.
                        EventBus.getDefault().post(new DesktopModelEvent());
                        break;
                    case 6:
                        startActivity(FileManagerActivity.class);
                        break;
                }
            }

            @Override
            public void onSetting() {

            }

            @Override
            public void onHome() {

            }
        });
    }

    protected void showMenuDialog(String title, String url) {
        menuDialog.show();
        menuDialog.setTitleUrl(title, url);
    }


    private void share(String url) {
        // An empty or null URL shares the app instead, with the app name and a fixed address
        // joined with no separator.
        if (TextUtils.isEmpty(url)) {
            ShareUtils.getInstance().shareApp(this, getResources().getString(R.string.app_name) + "http://www.baidu.com");
        } else {
            ShareUtils.getInstance().shareUrl(this, url);
        }
    }

    private void addMark() {


    }

    private void markHistory() {
        startActivity(MarkHistoryActivity.class);
        // Called right after startActivity so the slide animations apply to this transition.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    private void downloadManager() {
        startActivity(DownloadManagerActivity.class);
    }

    private void fileManager() {
        startActivity(FileManagerActivity.class);
    }

    private void computeModel() {

    }


    /**
     * Empty hook run after the add dialog reports a save; subclasses override it to react.
     */
    protected void addCollectSuccess() {

    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

}
