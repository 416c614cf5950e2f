/*
 * Shows the home-screen shortcuts as a paged grid over a blurred copy of the home bitmap, nine
 * shortcuts per page, with a row of dots that tracks the current page. loadShortcutsData splits
 * the list from ShortcutsUtils into ShortcutsFragment pages, hands each page its slice as a JSON
 * string, and builds matching dots. EventBus events posted elsewhere open the shortcut dialog, the
 * add dialog or a delete confirmation. The delete event stores its target in a field that the
 * confirm callback later reads. Tapping the background, confirming a delete, or succeeding in
 * either dialog closes the activity.
 */
package com.seldelin.zwslq.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.GsonUtil;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.ShortcutsDotAdapter;
import com.seldelin.zwslq.dialog.AddShortcutsDialog;
import com.seldelin.zwslq.dialog.ShortcutsDialog;
import com.seldelin.zwslq.event.ShortcutsDeleteEvent;
import com.seldelin.zwslq.event.ShowAddShortcutsDialogEvent;
import com.seldelin.zwslq.event.ShowShortcutsDialogEvent;
import com.seldelin.zwslq.fragment.ShortcutsFragment;
import com.seldelin.zwslq.listener.OnAddShortcutsListener;
import com.seldelin.zwslq.listener.OnShortcutsDialogListener;
import com.seldelin.zwslq.model.ShortcutsDot;
import com.seldelin.zwslq.utils.ShortcutsUtils;

import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortcutsActivity extends BaseActivity {
    @BindView(R.id.blurView)
    ShapeBlurView blurView;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    @BindView(R.id.center_layout)
    LinearLayout center_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.dot_rv)
    RecyclerView dot_rv;
    /**
     * Rebuilt on each loadShortcutsData call around the current fragmentList.
     */
    private ViewPagerAdapter adapter;
    private ShortcutsDialog shortcutsDialog;
    private AddShortcutsDialog addShortcutsDialog;
    private YesNoDialog deleteDialog;
    /**
     * Holds one ShortcutsFragment per page; loadShortcutsData clears and refills it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ShortcutsDotAdapter dotAdapter;
    /**
     * Holds one indicator per page when there are nine or more shortcuts; the first one is created
     * selected.
     */
    private List<ShortcutsDot> dotList = new ArrayList<>();
    /**
     * Set by the latest ShortcutsDeleteEvent and read by the delete dialog's confirm callback, so
     * it must be assigned before that dialog is shown.
     */
    private Shortcuts shortcuts;
    /**
     * The full list from ShortcutsUtils; each page slice is a subList view into it.
     */
    private List<Shortcuts> list;

    @Override
    protected int getViewId() {
        return R.layout.activity_shortcuts;
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initDialogs() {
        // Choosing to add to home from the shortcut dialog ends this screen.
        shortcutsDialog = new ShortcutsDialog(this, new OnShortcutsDialogListener() {
            @Override
            public void onShortcutsAddHome() {
                finish();
            }
        });
        // The event handlers hide center_layout before showing this dialog; dismissing the dialog
        // brings the layout back.
        shortcutsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                center_layout.setVisibility(View.VISIBLE);
            }
        });
        addShortcutsDialog = new AddShortcutsDialog(this, new OnAddShortcutsListener() {
            @Override
            public void onAddShortcutsSuccess() {
                // Dismissing the shortcut dialog also restores center_layout through its dismiss
                // listener, then the screen closes.
                shortcutsDialog.dismiss();
                finish();
            }
        });
        deleteDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onConfirm(int result) {
                // Deletion is a status change to 0 saved through DBUtils, not a row delete, and it
                // applies to the shortcut stored by shortcutsDeleteEvent.
                shortcuts.setStatus(0);
                DBUtils.getInstance().updateShortcutsStatus(shortcuts);
                MyToast.show(ShortcutsActivity.this, "删除成功");
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Shortcut data is initialised before loadShortcutsData reads it below.
        ShortcutsUtils.getInstance().initShortcuts();
        // The background is the bitmap held by App, blurred with radius 12; onDestroy releases it
        // through removeHomeBitmap.
        bg_iv.setImageBitmap(App.app.getHomeBitmap());
        blurView.refreshView(ShapeBlurView.build(this).setBlurRadius(12f));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dot_rv.setLayoutManager(manager);
        dotAdapter = new ShortcutsDotAdapter(this);
        dot_rv.setAdapter(dotAdapter);
        loadShortcutsData();
    }

    private void loadShortcutsData() {
        // Both lists are cleared and the old pager adapter is detached, so a reload starts with no
        // pages.
        fragmentList.clear();
        dotList.clear();
        view_pager.setAdapter(null);
        list = ShortcutsUtils.getInstance().shortcutsHomeList(true);
        Log.d("shortcuts_aty", "list size " + (list == null ? 0 : list.size()));
        // count is the number of full nine-item pages, raised by one when a partial page remains.
        // Example: 20 shortcuts give count 2 and remainder 2, so count becomes 3. With fewer than
        // nine shortcuts count stays 0, and the else branch builds a single page.
        int count = (int) (list.size() / 9f);
        int remainder = (list.size() % 9);
        if (count > 0 && remainder > 0) {
            count ++;
        }
        Log.d("shortcuts_aty", "count " + count + " , remainder " + remainder);
        if (count > 0) {
            for (int i = 0; i < count; i ++) {
                ShortcutsFragment fragment = new ShortcutsFragment();
                // Page i covers [i*9, i*9+9), except the last page, which ends at list.size(). For
                // 20 items the pages are 0–9, 9–18 and 18–20. With exactly 18 items the remainder
                // is 0, count stays 2, and the last page ends at 18.
                int startIndex = i * 9;
                int endIndex;
                if (i < count - 1) {
                    endIndex = startIndex + 9;
                } else {
                    endIndex = list.size();
                }
                Log.e("shortcuts_list", "startIndex " + startIndex + " , endIndex " + endIndex);
                List<Shortcuts> shortcutsList = list.subList(startIndex, endIndex);
                Log.d("shortcuts_list", "shortcutsList " + (shortcutsList == null ? 0 : shortcutsList.size()));
                Bundle data = new Bundle();
                // The slice travels as a Gson JSON string under the key shortcuts_list, so the
                // fragment gets serialized data rather than the subList view.
                data.putSerializable("shortcuts_list", GsonUtil.objectToString(shortcutsList));
                fragment.setArguments(data);
                fragmentList.add(fragment);
            }
        } else {
            // Covers fewer than nine shortcuts, including none: the whole list goes into one page.
            ShortcutsFragment fragment = new ShortcutsFragment();
            Bundle data = new Bundle();
            data.putSerializable("shortcuts_list", GsonUtil.objectToString(list));
            fragment.setArguments(data);
            fragmentList.add(fragment);
        }
        // Adds one dot per page with the first one selected; because count is 0 below nine
        // shortcuts, a single page shows no dots.
        for (int i = 0; i < count; i ++) {
            if (i == 0) {
                dotList.add(new ShortcutsDot(true));
            } else {
                dotList.add(new ShortcutsDot());
            }
        }
        // fragmentList must be complete before this point, since it is handed to the adapter here.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        Log.e("shortcuts_aty", "fragmentList " + (fragmentList == null ? 0 : fragmentList.size()));
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected dot in step with the page the user swiped to.
                dotAdapter.updateCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Dot i corresponds to page i.
        dotAdapter.setList(dotList);
    }

    /**
     * Tapping the background image, outside the content, closes the screen.
     */
    @OnClick(R.id.bg_iv)
    public void bgClick() {
        finish();
    }

    //显示快捷方式弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showShortcutsDialogEvent(ShowShortcutsDialogEvent event) {
        // Hides the centre content while the dialog is up; the shortcut dialog's dismiss listener
        // shows it again.
        if (center_layout.getVisibility() != View.INVISIBLE) {
            center_layout.setVisibility(View.INVISIBLE);
        }
        shortcutsDialog.show();
    }

    //显示添加快捷方式弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAddShortcutsDialogEvent(ShowAddShortcutsDialogEvent event) {
        // Hides the centre content in the same way before the add dialog opens.
        if (center_layout.getVisibility() != View.INVISIBLE) {
            center_layout.setVisibility(View.INVISIBLE);
        }
        addShortcutsDialog.show();
    }

    //快捷方式删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutsDeleteEvent(ShortcutsDeleteEvent event) {
        // Remembers which shortcut to delete; the confirm callback set up in initDialogs acts on
        // this field.
        shortcuts = event.getShortcuts();
        deleteDialog.show();
        // The same dialog instance is reused, so the confirmation title is set every time it is
        // shown.
        deleteDialog.setTitle("确定删除此快捷方式？");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity and releases the shared home bitmap used
        // as the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        App.app.removeHomeBitmap();
    }
}
