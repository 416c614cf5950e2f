/*
 * Gives the home browser screen the same overflow menu and add-bookmark dialog as
 * BrowserBaseActivity, built on BaseHomeActivity instead. initDialogs creates both dialogs.
 * showMenuDialog opens the menu with the page title and URL, and onMenuClick dispatches positions
 * 1 to 6 to sharing, downloads, bookmark history, bookmark saving, a desktop-mode event or the
 * file manager. It also overrides hideKeyboard, which runs before the addCollectSuccess hook
 * whenever the add dialog reports a save.
 */
package com.seldelin.zwslq.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.leon.base.base.BaseHomeActivity;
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

public class BrowserHomeActivity extends BaseHomeActivity {

    /**
     * Null until initDialogs runs; showMenuDialog and the case 4 branch assume it already has.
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
            public void onSetting() {

            }

            @Override
            public void onHome() {

            }

            @Override
            public void onMenuClick(int pos, String title, String content) {
                // Any position outside 1 to 6 falls through every case with no action.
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
                        // If the title or the URL is missing, the add dialog opens, prefilled with
                        // whatever is present, so the user can complete it. With both present, the
                        // bookmark is stored under the mark root path and a confirmation toast is
                        // shown.
                        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                            addCollectDialog.show();
                            addCollectDialog.setTitleUrl(title, content);
                        } else {
                            DBUtils.getInstance().addMark(title, content, BFileUtils.getInstance().getMarkRootPath(BrowserHomeActivity.this));
                            MyToast.show(BrowserHomeActivity.this, "书签添加成功");
                        }

                        break;
                    case 5:
                        EventBus.getDefault().post(new DesktopModelEvent());
                        break;
                    case 6:
                        startActivity(FileManagerActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Shows the menu before handing it the title and URL, the same order used for the add dialog.
     */
    protected void showMenuDialog(String title, String url) {
        menuDialog.show();
        menuDialog.setTitleUrl(title, url);
    }


    private void share(String url) {

        if (TextUtils.isEmpty(url)) {
            // An empty or null URL shares the app name joined directly to a fixed address instead.
            ShareUtils.getInstance().shareApp(this, getResources().getString(R.string.app_name) + "http://www.baidu.com");
        } else {
            ShareUtils.getInstance().shareUrl(this, url);
        }
    }

    private void addMark() {
    }

    private void markHistory() {
        startActivity(MarkHistoryActivity.class);
        // Must directly follow startActivity for the slide animations to apply to this launch.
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


    // MARK:- 收藏网址
    protected void addCollectSuccess() {

    }


    @Override
    protected void hideKeyboard() {
        // Hides the soft keyboard using the decor view's window token, so whichever view holds
        // focus loses the keyboard. Flag 0 puts no condition on hiding.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
