/*
 * Robolectric tests add and remove home shortcut tiles through ShortcutsActivity's tiles and
 * dialogs. They check the result through ShortcutsUtils' home list. clearShortcuts opens the
 * database and empties the shortcuts table before each test, so every test starts with no tiles
 * except the add tile. start() and click() idle the main looper after acting, clickTile() finds a
 * tile by its label, and homeNames() lists the names on the home list.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.utils.ShortcutsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsActivityTest {

    @Before
    public void clearShortcuts() throws Exception {
        // As after the user agreement; the database handle is static and outlives each test.
        App.app.initXUtils();
        DBUtils.getInstance().shortcutsList();
        // A delete with a null where clause removes every row of the shortcuts table in
        // browser.db.
        x.getDb(new DbManager.DaoConfig().setDbName("browser.db")).getDatabase().delete("shortcuts", null, null);
    }

    @Test
    public void addFromHotListShowsOnHome() {
        ShortcutsActivity activity = start();
        // The tile labelled 添加 opens the dialog with the hot list.
        clickTile(activity, "添加");
        ViewGroup hot = ShadowDialog.getLatestDialog().findViewById(R.id.hot_rv);
        // The operate icon of the first hot entry adds it. That entry is expected to be 腾讯网, as
        // the final check shows.
        click(hot.getChildAt(0).findViewById(R.id.operate_iv));

        // After a shortcut is added, the screen finishes.
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("腾讯网"), homeNames());
    }

    @Test
    public void addCustomRefusesEmptyFieldsThenSaves() {
        ShortcutsActivity activity = start();
        clickTile(activity, "添加");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.add_tv));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.url_et)).setText("example.com");
        // The name is still empty, so confirming must show the 请编辑名称 toast, keep the screen open
        // and save nothing.
        click(add.findViewById(R.id.confirm_tv));
        assertTrue(ShadowToast.showedCustomToast("请编辑名称", com.leon.base.R.id.toast_tv));
        assertFalse(activity.isFinishing());
        assertTrue(homeNames().isEmpty());

        ((EditText) add.findViewById(R.id.name_et)).setText("Example");
        click(add.findViewById(R.id.confirm_tv));
        assertTrue(activity.isFinishing());
        Shortcuts saved = ShortcutsUtils.getInstance().shortcutsHomeList(false).get(0);
        assertEquals("Example", saved.getName());
        assertEquals("https://example.com", saved.getUrl());
        assertEquals(R.mipmap.icon_zdy, saved.getIcon_id());
    }

    @Test
    public void deleteHidesTileAndKeepsRow() {
        ShortcutsUtils.getInstance().initShortcuts();
        // initShortcuts fills the table. Hot entry 1 is expected to be 知乎, and status 1 is written
        // so that it shows as a home tile.
        Shortcuts zhihu = ShortcutsUtils.getInstance().hotList().get(1);
        zhihu.setStatus(1);
        DBUtils.getInstance().updateShortcutsStatus(zhihu);
        ShortcutsActivity activity = start();
        clickTile(activity, "知乎");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));

        assertTrue(activity.isFinishing());
        assertTrue(homeNames().isEmpty());
        // Deleting hides the tile but keeps its row, so the table still holds the 12 rows the test
        // expects after initShortcuts.
        assertEquals(12, DBUtils.getInstance().shortcutsList().size());
    }

    private ShortcutsActivity start() {
        // setup() creates the screen and lays it out visibly. The idle then runs what it posted,
        // so the tiles are in place.
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void clickTile(ShortcutsActivity activity, String name) {
        ViewGroup page = activity.findViewById(R.id.recycler_view);
        // Only tiles attached as children of the page are searched; a tile not attached is
        // reported as missing.
        for (int i = 0; i < page.getChildCount(); i++) {
            View tile = page.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.name_tv)).getText().toString())) {
                click(tile);
                return;
            }
        }
        // Fails with the label that was searched for.
        throw new AssertionError("no tile " + name);
    }

    private void click(View view) {
        view.performClick();
        // ButterKnife's debounce is lifted by a posted message.
        ShadowLooper.idleMainLooper();
    }

    private List<String> homeNames() {
        List<String> names = new ArrayList<>();
        // Keeps the home list's order.
        for (Shortcuts shortcuts : ShortcutsUtils.getInstance().shortcutsHomeList(false)) {
            names.add(shortcuts.getName());
        }
        return names;
    }
}
