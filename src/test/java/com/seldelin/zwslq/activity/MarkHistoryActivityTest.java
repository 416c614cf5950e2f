/*
 * Robolectric tests drive MarkHistoryActivity through its bookmark folders, edit-mode delete and
 * history list. Each test seeds the database through DBUtils, builds the screen with start(),
 * clicks views, then checks the database and the shown rows. setUp runs initXUtils before every
 * test, and tearDown destroys the one controller that start() stored, so each test must call
 * start() exactly once. click() idles the main looper after each tap so the work it posted has run
 * before the next step. list() and row() find the RecyclerView of a shown page and a laid-out row
 * in it.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.App;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.fragment.HistoryFragment;
import com.seldelin.zwslq.fragment.MarkFragment;
import com.seldelin.zwslq.widget.MarkFolderView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MarkHistoryActivityTest {

    /**
     * Set by start() and destroyed in tearDown; it holds only the most recently started screen.
     */
    private ActivityController<MarkHistoryActivity> controller;

    @After
    public void tearDown() {
        // EventBus is static: a left-over screen would also receive the next test's clicks.
        controller.pause().stop().destroy();
    }

    @Before
    public void setUp() {
        // What the app does once the user agreement is accepted: the database opens.
        App.app.initXUtils();
    }

    private MarkHistoryActivity start() {
        // setup() takes the activity through create, start, resume and a visible layout.
        controller = Robolectric.buildActivity(MarkHistoryActivity.class).setup();
        // Runs the work the activity posted while starting, so its pages and lists are filled
        // before the test looks at them.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(MarkHistoryActivity activity, Class<? extends Fragment> page) {
        // Returns the first attached fragment of the requested class. If none is attached, it
        // throws an AssertionError naming the page, rather than failing later on a null view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static View row(RecyclerView recyclerView, int position) {
        // A RecyclerView creates view holders only during layout. Measuring and laying it out at
        // an exact 1080x1920 gives findViewHolderForAdapterPosition a holder for the visible
        // positions; without this it would return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // Returns the row's item_layout, the view the tests click, not the whole item view.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout);
    }

    @Test
    public void newFolderOpensItsOwnLevel() {
        MarkHistoryActivity activity = start();
        click(activity.findViewById(R.id.new_folder_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_name_et)).setText("work");
        click(dialog.findViewById(R.id.confirm_tv));
        // The mark is written under the path the new folder is expected to have, which is the mark
        // root joined to "work" with the file separator. It is added after the folder exists and
        // before the folder is opened.
        String folderPath = BFileUtils.getInstance().getMarkRootPath(activity) + File.separator + "work";
        DBUtils.getInstance().addMark("inner", "https://example.com/inner", folderPath);

        // Only one folder exists, so position 0 is expected to be the new "work" folder.
        View folderRow = row(list(activity, MarkFragment.class), 0);
        assertEquals("work", ((TextView) folderRow.findViewById(R.id.folder_tv)).getText().toString());
        click(folderRow);

        ViewGroup content = activity.findViewById(R.id.content_layout);
        // Opening a folder is expected to append a MarkFolderView as the last child of
        // content_layout, so the topmost child is taken.
        MarkFolderView folderView = (MarkFolderView) content.getChildAt(content.getChildCount() - 1);
        RecyclerView inner = folderView.findViewById(R.id.recycler_view);
        assertEquals(1, inner.getAdapter().getItemCount());
        assertEquals("inner", ((TextView) row(inner, 0).findViewById(R.id.name_tv)).getText().toString());
        // While a folder level is open, the bottom bar is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void editModeDeletesOnlySelectedRow() {
        Context context = RuntimeEnvironment.getApplication();
        String root = BFileUtils.getInstance().getMarkRootPath(context);
        DBUtils.getInstance().addMark("a", "https://a.example.com", root);
        DBUtils.getInstance().addMark("b", "https://b.example.com", root);
        // The list is read before the activity starts, so it reflects the two seeded marks. Its
        // entry 0 is assumed to be the one shown in row 0.
        List<BFile> before = DBUtils.getInstance().getMarkDataListByParentPath(root);
        MarkHistoryActivity activity = start();

        click(activity.findViewById(R.id.edit_tv));
        // In edit mode a tap selects row 0 rather than opening it.
        click(row(list(activity, MarkFragment.class), 0));
        click(activity.findViewById(R.id.delete_tv));

        List<BFile> after = DBUtils.getInstance().getMarkDataListByParentPath(root);
        assertEquals(before.size() - 1, after.size());
        for (BFile bFile : after) {
            // Names are compared because "a" and "b" differ. No remaining mark may carry the name
            // of the row that was deleted.
            assertFalse(bFile.getName().equals(before.get(0).getName()));
        }
        // The list must be refreshed after the delete, so its row count has to match the database.
        assertEquals(after.size(), list(activity, MarkFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void historyClickOpensBrowser() {
        DBUtils.getInstance().addHistory(RuntimeEnvironment.getApplication(), "Example", "https://example.com/");
        MarkHistoryActivity activity = start();
        // Switches from the bookmark page to the history page, which makes HistoryFragment the
        // page that list() finds.
        click(activity.findViewById(R.id.history_tv));

        click(row(list(activity, HistoryFragment.class), 0));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/", intent.getStringExtra("search_url"));
        // The default of 0 makes a missing extra fail the check rather than pass it.
        assertEquals(2, intent.getIntExtra("search_type", 0));
        assertTrue(activity.isFinishing());
    }
}
