/*
 * Tests the download lists, the download-folder screens and the file manager. The first test
 * downloads two files from BackendServer through BFileUtils and polls until DBUtils records them.
 * It then reads DownloadManagerActivity's tabs back from their laid-out rows, grouped by date. The
 * folder test creates folders through each screen's add-folder dialog and follows the intents that
 * the new rows start.
 */
package com.seldelin.zwslq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.model.Download;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.browser.utils.PathUtils;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.MD5Utils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.FileActivity;
import com.seldelin.zwslq.fragment.DownloadFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {

    @Before
    public void agreed() {
        // what agreeing in UserAgreeDialog starts: xUtils (database and http)
        BaseApp.app.initXUtils();
    }

    /**
     * Scans each day group that DBUtils returns for the type and compares file paths; returns true
     * at the first match.
     */
    private static boolean recorded(int type, File file) {
        for (Download day : DBUtils.getInstance().getDownloadList(type)) {
            for (BFile f : day.getList()) {
                if (f.getPath().equals(file.getPath())) return true;
            }
        }
        return false;
    }

    /** Names shown under each date on the tab whose DownloadFragment carries the type. */
    private static Map<String, List<String>> shown(DownloadManagerActivity activity, int type) {
        // LinkedHashMap keeps the dates in the order their rows are laid out.
        Map<String, List<String>> days = new LinkedHashMap<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a DownloadFragment whose "type" argument matches is read; if no fragment
            // matches, the map stays empty.
            if (!(fragment instanceof DownloadFragment) || fragment.getArguments().getInt("type") != type) continue;
            RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
            // Reads laid-out children, not the adapter, so only attached rows count. Each day row
            // holds its own nested list of file rows.
            for (int i = 0; i < list.getChildCount(); i++) {
                View day = list.getChildAt(i);
                RecyclerView files = day.findViewById(R.id.recycler_view);
                List<String> names = new ArrayList<>();
                for (int j = 0; j < files.getChildCount(); j++) {
                    names.add(((TextView) files.getChildAt(j).findViewById(R.id.name_tv)).getText().toString());
                }
                // If two rows showed the same date, only the later row's names would be kept.
                days.put(((TextView) day.findViewById(R.id.date_tv)).getText().toString(), names);
            }
        }
        return days;
    }

    @Test
    public void downloadLandsOnDiskAndUnderItsDayInItsTypeTab() throws Exception {
        String base = BackendServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        String png = base + "/files/page.png", apk = base + "/files/tool.apk";
        BFileUtils.getInstance().downloadFile(app, png);
        BFileUtils.getInstance().downloadFile(app, apk);
        // The saved file is named by the MD5 of the full URL plus its extension, inside the
        // directory for its type.
        File image = new File(PathUtils.getInstance().getImagePath(app), MD5Utils.stringToMD5(png) + ".png");
        File pkg = new File(PathUtils.getInstance().getApkPath(app), MD5Utils.stringToMD5(apk) + ".apk");
        // Polls until both files are recorded, the image under type 4 and the apk under type 7,
        // for up to 500 rounds of 10 ms plus main-looper work.
        for (int i = 0; i < 500 && !(recorded(4, image) && recorded(7, pkg)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checks that both files really have content on disk, beyond being recorded.
        assertTrue(image.length() > 0 && pkg.length() > 0);

        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Rows are grouped under yyyy-MM-dd dates, so files downloaded just now sit under today's
        // date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Tab 0 lists both files, tabs 4 and 7 each list only their own type, and tab 5 lists no
        // day at all.
        assertTrue(shown(activity, 0).get(today).contains(image.getName()));
        assertTrue(shown(activity, 0).get(today).contains(pkg.getName()));
        assertTrue(shown(activity, 4).get(today).contains(image.getName()));
        assertFalse(shown(activity, 4).get(today).contains(pkg.getName()));
        assertTrue(shown(activity, 7).get(today).contains(pkg.getName()));
        assertFalse(shown(activity, 7).get(today).contains(image.getName()));
        assertTrue(shown(activity, 5).isEmpty());
    }

    /** Adds a folder through the screen's own add-folder dialog, then opens it from the list. */
    private static Intent addAndOpen(Activity activity, String name) {
        // right_menu_iv opens the add-folder dialog, and confirming it creates the folder and adds
        // its row.
        activity.findViewById(R.id.right_menu_iv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_name_et)).setText(name);
        dialog.findViewById(R.id.confirm_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The new folder is expected as the first row of the list.
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void downloadFolderOpensFoldersAndTheirSubFolders() {
        DownloadFolderActivity activity = Robolectric.buildActivity(DownloadFolderActivity.class).setup().get();
        // Folders added here go directly under the root path, so "docs" maps to root/docs.
        String docs = PathUtils.getInstance().getRootPath(activity) + File.separator + "docs";
        Intent intent = addAndOpen(activity, "docs");
        assertEquals(docs, intent.getStringExtra("path"));
        assertTrue(new File(docs).isDirectory());

        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, intent).setup().get();
        // Inside FolderActivity a new folder is created within the opened path, so the started
        // intent carries docs/sub.
        assertEquals(docs + File.separator + "sub", addAndOpen(folder, "sub").getStringExtra("path"));
        // sub2 gives docs a second entry, which the count at the end relies on.
        addAndOpen(folder, "sub2");
        // a name the disk refuses makes no folder row
        folder.findViewById(R.id.right_menu_iv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_name_et)).setText("missing/sub");
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertTrue(ShadowToast.showedCustomToast("文件夹创建失败", com.leon.base.R.id.toast_tv));

        // the folder row counts what the folder holds
        activity = Robolectric.buildActivity(DownloadFolderActivity.class).setup().get();
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("docs", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.count_tv)).getText().toString());
    }

    @Test
    public void fileManagerShowsTenCategoriesEachOpeningFileActivity() {
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // All ten category rows are laid out as children, so the child count equals the number of
        // categories.
        assertEquals(10, list.getChildCount());
        list.getChildAt(9).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileActivity.class.getName(), intent.getComponent().getClassName());
        // Building FileActivity from the tapped row's intent checks that it starts with that
        // category's extras without throwing.
        Robolectric.buildActivity(FileActivity.class, intent).setup();
    }
}
