/*
 * Runs the bookmark and history screen, with a ViewPager whose first page is a MarkFragment and
 * whose second is a HistoryFragment, plus a search box, a bottom bar and an edit/delete mode.
 * Opening a folder arrives as an EventBus event and pushes a folder view onto content_layout and
 * onto the matching list. A remove event pops the topmost view, so each list works as a stack
 * whose last element is the folder shown. The page index, isEditMode and the two folder-view
 * stacks are the shared state that every update method reads, so each change is followed by a
 * refresh of the tabs or the bottom bar.
 */
package com.seldelin.zwslq.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.dialog.AddMarkDialog;
import com.seldelin.zwslq.dialog.AddMarkFolderDialog;
import com.seldelin.zwslq.event.BrowserUrlEvent;
import com.seldelin.zwslq.event.HistoryClickEvent;
import com.seldelin.zwslq.event.HistoryFolderClickEvent;
import com.seldelin.zwslq.event.HistoryFolderViewRemoveEvent;
import com.seldelin.zwslq.event.MarkClickEvent;
import com.seldelin.zwslq.event.MarkFolderClickEvent;
import com.seldelin.zwslq.event.MarkFolderViewRemoveEvent;
import com.seldelin.zwslq.fragment.HistoryFragment;
import com.seldelin.zwslq.fragment.MarkFragment;
import com.seldelin.zwslq.listener.OnAddMarkDialogListener;
import com.seldelin.zwslq.listener.OnAddMarkFolderDialogListener;
import com.seldelin.zwslq.widget.HistoryFolderView;
import com.seldelin.zwslq.widget.MarkFolderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkHistoryActivity extends BaseActivity {
    @BindView(R.id.mark_tv)
    TextView mark_tv;
    @BindView(R.id.history_tv)
    TextView history_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.content_layout)
    FrameLayout content_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.bottom_bar)
    FrameLayout bottom_bar;
    @BindView(R.id.normal_menu_layout)
    LinearLayout normal_menu_layout;
    @BindView(R.id.new_folder_tv)
    TextView new_folder_tv;
    @BindView(R.id.edit_menu_layout)
    LinearLayout edit_menu_layout;
    @BindView(R.id.select_all_indicator_tv)
    TextView select_all_indicator_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;

    /**
     * Built once in initViews over fragmentList, where index 0 is the mark page and index 1 the
     * history page; every getCurrentItem() == 0 check in this class relies on that order.
     */
    private ViewPagerAdapter adapter;
    /**
     * Set to the mark root in initViews and then reset on page changes and folder pushes and pops;
     * newFolderClick hands it to the folder dialog as the parent of the new folder.
     */
    private String parent_path;
    private final List<Fragment> fragmentList = new ArrayList<>();

    private AddMarkDialog addMarkDialog;
    private AddMarkFolderDialog addMarkFolderDialog;

    private MarkFragment markFragment;
    private HistoryFragment historyFragment;

    /**
     * Stack of open bookmark folder views, in the order they were opened; the last entry is the
     * one on screen and the one reloadCurrentData and getCurrentMarkParentPath use.
     */
    private final List<MarkFolderView> markFolderViewList = new ArrayList<>();
    private final List<HistoryFolderView> historyFolderViewList = new ArrayList<>();

    /**
     * True only between editClick and the next setEditMode(false), which is called on a page
     * change, a folder push, completeClick or a finished delete.
     */
    private boolean isEditMode;

    @Override
    protected int getViewId() {
        return R.layout.activity_mark_history;
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initDialogs() {
        // Both dialogs refresh through reloadCurrentData after a successful add, so the new entry
        // appears in whichever view is on top: an open folder view or the fragment itself.
        addMarkDialog = new AddMarkDialog(this, new OnAddMarkDialogListener() {
            @Override
            public void onAddMarkSuccess() {
                reloadCurrentData();
            }
        });
        addMarkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard();
            }
        });

        addMarkFolderDialog = new AddMarkFolderDialog(this, new OnAddMarkFolderDialogListener() {
            @Override
            public void onAddMarkFolderSuccess() {
                reloadCurrentData();
            }
        });
        addMarkFolderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void initViews() {
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this);
        // Registering only when not already registered avoids the exception EventBus throws on a
        // second register of the same subscriber. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseApp.app.addActivity(this);
        parent_path = BFileUtils.getInstance().getMarkRootPath(this);
        markFragment = new MarkFragment();
        historyFragment = new HistoryFragment();
        // Selection changes inside either fragment refresh the select-all indicator and the delete
        // count without going through this activity's click handlers.
        markFragment.setOnSelectionChangedListener(() -> updateEditBarState());
        historyFragment.setOnSelectionChangedListener(() -> updateEditBarState());
        fragmentList.add(markFragment);
        fragmentList.add(historyFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaves edit mode before switching, then pushes the current search text into the
                // newly shown fragment, so a keyword typed on one tab also filters the other.
                if (isEditMode) {
                    setEditMode(false);
                }
                applySearch();
                updatePageState();
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applySearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The initial call sets the tab styling and the bottom bar for page 0, because
        // onPageSelected does not fire for the starting page.
        updatePageState();
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.mark_tv)
    public void markClick() {
        view_pager.setCurrentItem(0);
    }

    @OnClick(R.id.history_tv)
    public void historyClick() {
        view_pager.setCurrentItem(1);
    }

    @OnClick(R.id.new_folder_tv)
    public void newFolderClick() {
        // Passes mode 1 on the mark page and mode 2 on the history page, together with the current
        // parent_path.
        int mode = view_pager.getCurrentItem() == 0 ? 1 : 2;
        addMarkFolderDialog.setModeAndParentPath(mode, parent_path);
        addMarkFolderDialog.show();
    }

    @OnClick(R.id.edit_tv)
    public void editClick() {
        setEditMode(true);
    }

    @OnClick(R.id.complete_tv)
    public void completeClick() {
        setEditMode(false);
    }

    @OnClick(R.id.select_all_layout)
    public void selectAllClick() {
        if (view_pager.getCurrentItem() == 0) {
            // Toggles to the opposite of the current all-selected state: if 5 of 5 items are
            // selected this clears them, and if 3 of 5 are selected it selects all.
            markFragment.toggleSelectAll(!markFragment.isAllSelected());
        } else {
            historyFragment.toggleSelectAll(!historyFragment.isAllSelected());
        }
        updateEditBarState();
    }

    @OnClick(R.id.delete_tv)
    public void deleteClick() {
        // Does nothing when nothing is selected. Otherwise it deletes each item recursively,
        // reloads that fragment once, shows a toast and leaves edit mode.
        if (view_pager.getCurrentItem() == 0) {
            List<BFile> selectedItems = markFragment.getSelectedItems();
            if (selectedItems.isEmpty()) {
                return;
            }
            // Loops over a copy, so the loop is not disturbed if the fragment's selection list
            // changes while items are deleted.
            for (BFile bFile : new ArrayList<>(selectedItems)) {
                deleteMarkItem(bFile);
            }
            markFragment.reloadData();
        } else {
            List<BFile> selectedItems = historyFragment.getSelectedItems();
            if (selectedItems.isEmpty()) {
                return;
            }
            for (BFile bFile : new ArrayList<>(selectedItems)) {
                deleteHistoryItem(bFile);
            }
            historyFragment.reloadData();
        }
        MyToast.show(this, "删除成功");
        setEditMode(false);
    }

    private void updatePageState() {
        boolean isMarkPage = view_pager.getCurrentItem() == 0;
        // The parent path follows the top of the current page's folder stack, or that page's root
        // path when the stack is empty.
        parent_path = isMarkPage ? getCurrentMarkParentPath() : getCurrentHistoryParentPath();
        // The history fragment's parent path is reset to the history root on every call, whatever
        // page is shown.
        historyFragment.setParentPath(BFileUtils.getInstance().getHistoryRootPath(this));
        mark_tv.setBackgroundResource(isMarkPage ? R.drawable.shape_mark_history_tab_selected : android.R.color.transparent);
        history_tv.setBackgroundResource(isMarkPage ? android.R.color.transparent : R.drawable.shape_mark_history_tab_selected);
        mark_tv.setTextColor(isMarkPage ? resolveThemeColor(com.leon.base.R.attr.text_color) : resolveThemeColor(com.leon.base.R.attr.secondary_text_color));
        history_tv.setTextColor(isMarkPage ? resolveThemeColor(com.leon.base.R.attr.secondary_text_color) : resolveThemeColor(com.leon.base.R.attr.text_color));
        search_et.setHint(isMarkPage ? "搜索书签" : "搜索历史");
        updateBottomBarState();
    }

    private void updateBottomBarState() {
        // The bottom bar shows only when no folder view is open on either page. Opening one folder
        // anywhere hides it until every folder view has been popped.
        boolean rootPage = markFolderViewList.isEmpty() && historyFolderViewList.isEmpty();
        bottom_bar.setVisibility(rootPage ? View.VISIBLE : View.GONE);
        normal_menu_layout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        edit_menu_layout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        new_folder_tv.setVisibility(View.VISIBLE);
        updateEditBarState();
    }

    private void updateEditBarState() {
        // Reads from the fragment on the current page. For example, 3 selected items give the
        // label 删除(3), and the check mark appears only when that fragment reports all items
        // selected.
        int selectedCount = view_pager.getCurrentItem() == 0 ? markFragment.getSelectedCount() : historyFragment.getSelectedCount();
        boolean allSelected = view_pager.getCurrentItem() == 0 ? markFragment.isAllSelected() : historyFragment.isAllSelected();
        select_all_indicator_tv.setBackgroundResource(allSelected ? R.drawable.shape_mark_history_check_selected : R.drawable.shape_mark_history_check_unselected);
        select_all_indicator_tv.setText(allSelected ? "✓" : "");
        delete_tv.setText("删除(" + selectedCount + ")");
    }

    private void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Only the fragment on the current page enters edit mode. Calling with true on page 1 sets
        // the mark fragment to false and the history fragment to true.
        markFragment.setEditMode(editMode && view_pager.getCurrentItem() == 0);
        historyFragment.setEditMode(editMode && view_pager.getCurrentItem() == 1);
        updateBottomBarState();
    }

    private void applySearch() {
        // Trimmed, so a keyword of only spaces is passed on as an empty string.
        String keyword = search_et.getText().toString().trim();
        if (view_pager.getCurrentItem() == 0) {
            markFragment.setKeyword(keyword);
        } else {
            historyFragment.setKeyword(keyword);
        }
    }

    private void reloadCurrentData() {
        if (view_pager.getCurrentItem() == 0) {
            if (!markFolderViewList.isEmpty()) {
                markFolderViewList.get(markFolderViewList.size() - 1).loadMarkData();
            } else {
                markFragment.reloadData();
            }
        } else {
            if (!historyFolderViewList.isEmpty()) {
                historyFolderViewList.get(historyFolderViewList.size() - 1).loadHistoryData();
            } else {
                historyFragment.reloadData();
            }
        }
    }

    /**
     * Goes depth first. Children of a folder are looked up in the database by the folder's path
     * and deleted first, then the folder's directory on disk, then its own database record. A
     * non-folder item only loses its database record.
     */
    private void deleteMarkItem(BFile bFile) {
        if (bFile.getType() == BFileUtils.TYPE_MARK_FOLDER) {
            List<BFile> children = DBUtils.getInstance().getMarkDataListByParentPath(bFile.getPath());
            if (children != null) {
                for (BFile child : children) {
                    deleteMarkItem(child);
                }
            }
            deleteFile(new File(bFile.getPath()));
        }
        DBUtils.getInstance().removeMark(bFile);
    }

    private void deleteHistoryItem(BFile bFile) {
        if (bFile.getType() == BFileUtils.TYPE_HISTORY_FOLDER) {
            List<BFile> children = DBUtils.getInstance().getHistoryDataListByParentPath(bFile.getPath());
            if (children != null) {
                for (BFile child : children) {
                    deleteHistoryItem(child);
                }
            }
            deleteFile(new File(bFile.getPath()));
        }
        DBUtils.getInstance().removeMark(bFile);
    }

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory. listFiles can return null on an I/O error, so that case is skipped. The boolean
     * result of delete is ignored.
     */
    private void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    private String getCurrentMarkParentPath() {
        // An empty stack means the root page, so the root path from BFileUtils is used; otherwise
        // the path of the topmost open folder view.
        return markFolderViewList.isEmpty() ? BFileUtils.getInstance().getMarkRootPath(this) : markFolderViewList.get(markFolderViewList.size() - 1).getPath();
    }

    private String getCurrentHistoryParentPath() {
        return historyFolderViewList.isEmpty() ? BFileUtils.getInstance().getHistoryRootPath(this) : historyFolderViewList.get(historyFolderViewList.size() - 1).getPath();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void markFolderClickEvent(MarkFolderClickEvent event) {
        parent_path = event.getbFile().getPath();
        if (isEditMode) {
            setEditMode(false);
        }
        MarkFolderView markFolderView = new MarkFolderView(this);
        markFolderView.setBFile(event.getbFile());
        markFolderView.markFolderShow();
        content_layout.addView(markFolderView);
        markFolderViewList.add(markFolderView);
        updateBottomBarState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void historyFolderClickEvent(HistoryFolderClickEvent event) {
        parent_path = event.getbFile().getPath();
        if (isEditMode) {
            setEditMode(false);
        }
        HistoryFolderView historyFolderView = new HistoryFolderView(this);
        historyFolderView.setBFile(event.getbFile());
        historyFolderView.historyFolderShow();
        content_layout.addView(historyFolderView);
        historyFolderViewList.add(historyFolderView);
        updateBottomBarState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void markFolderViewRemoveEvent(MarkFolderViewRemoveEvent event) {
        content_layout.removeView(markFolderViewList.get(markFolderViewList.size() - 1));
        markFolderViewList.remove(markFolderViewList.size() - 1);
        parent_path = getCurrentMarkParentPath();
        updateBottomBarState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void historyFolderViewRemoveEvent(HistoryFolderViewRemoveEvent event) {
        content_layout.removeView(historyFolderViewList.get(historyFolderViewList.size() - 1));
        historyFolderViewList.remove(historyFolderViewList.size() - 1);
        parent_path = getCurrentHistoryParentPath();
        updateBottomBarState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void markClickEvent(MarkClickEvent event) {
        openBrowser(event.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void historyClickEvent(HistoryClickEvent event) {
        openBrowser(event.getUrl());
    }

    private void openBrowser(String url) {
        // If the browser is not running, BrowserActivity is started with the URL as an extra;
        // otherwise the URL is posted to it as a BrowserUrlEvent. Either way this screen then
        // closes.
        if (!App.app.isBrowserRunning()) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("search_url", url);
            intent.putExtra("search_type", 2);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new BrowserUrlEvent(url));
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
