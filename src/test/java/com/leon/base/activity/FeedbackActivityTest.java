/*
 * Runs FeedbackActivity under Robolectric against a local BackendServer and checks what reaches
 * the backend. Each test starts a new server and activity. Helpers tap the add-picture tile,
 * answer the picker with a real PNG file, and poll until asynchronous network work finishes. The
 * tests cover a full submission with a picture, removing a picture so nothing is uploaded, an
 * unreachable server, a missing mail app, and an empty message.
 */
package com.leon.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.R;
import com.leon.base.stub.BackendServer;
import com.leon.base.utils.Const;
import com.leon.base.utils.SPUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private ActivityController<FeedbackActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the returned base URL goes into the static
        // Const.BASE_URL, so the app talks to this test's server.
        Const.BASE_URL = BackendServer.start(0);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setFeedbackImagePermission(false); // SPUtils outlives each test
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
    }

    @After
    public void tearDown() {
        // EventBus is static: a screen left registered would receive the next tests' events.
        controller.pause().stop().destroy();
    }

    /**
     * Waits at most 500 × 10 ms, about five seconds, and idles the main looper on each pass so
     * callbacks posted from network threads run; a condition still false at the end fails the
     * assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toastText() {
        // Reads the custom toast layout's text view; if no toast was shown, getLatestToast is null
        // and the test fails here.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Taps the add tile: the permission prompt the first time (confirmed), then the system picker. */
    private static Intent tapAdd(FeedbackActivity activity, boolean prompt) {
        RecyclerView img_rv = activity.findViewById(R.id.img_rv);
        // Idling lets the RecyclerView lay out, so child 0, the add tile, exists before it is
        // clicked.
        ShadowLooper.idleMainLooper();
        img_rv.getChildAt(0).findViewById(R.id.fb_iv).performClick();
        if (prompt) {
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        }
        // This consumes the started picker intent, so a later tapAdd sees only its own start.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        return pick;
    }

    /** The system picker returns one picture. */
    private static void pickPicture(FeedbackActivity activity, Intent pick) throws Exception {
        // The picture is a real 8×8 PNG in the cache directory, so the activity can open and
        // decode the returned Uri.
        File png = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feedbackWithOnePictureReachesBackend() throws Exception {
        FeedbackActivity activity = controller.get();
        // In the recorded request this type is sent as userFeedType, the value checked at the end
        // of the test.
        activity.findViewById(R.id.type_1_tv).performClick();
        ((EditText) activity.findViewById(R.id.edt_message)).setText("页面打不开");
        ((EditText) activity.findViewById(R.id.edt_contact)).setText("me@example.com");

        RecyclerView img_rv = activity.findViewById(R.id.img_rv);
        pickPicture(activity, tapAdd(activity, true));
        // Two items: the chosen picture plus the add tile.
        assertEquals(2, img_rv.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_commit).performClick();
        // The upload and the feedback request complete off the main thread, so the test polls
        // until the screen finishes.
        await(activity::isFinishing);

        assertEquals("提交成功", toastText());
        // One picture leads to exactly one upload request.
        assertEquals(1, BackendServer.RECORDS.get(Const.UPLOAD).size());
        Map<String, String> feedback = BackendServer.RECORDS.get(Const.FEED_BACK).get(0);
        assertEquals("体验问题", feedback.get("userFeedType"));
        assertEquals("页面打不开", feedback.get("content"));
        assertEquals("me@example.com", feedback.get("userContact"));
        // picList carries the address the server gave the uploaded file.
        assertTrue(feedback.get("picList").startsWith(Const.BASE_URL + "/files/"));
    }

    @Test
    public void pictureRemovedAfterACancelledAddIsNotSent() throws Exception {
        FeedbackActivity activity = controller.get();
        RecyclerView img_rv = activity.findViewById(R.id.img_rv);
        pickPicture(activity, tapAdd(activity, true));
        // A second add is cancelled with no data; the first picture must stay intact.
        shadowOf(activity).receiveResult(tapAdd(activity, false), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        // Child 1 is the picture chosen first; removing it leaves only the add tile.
        img_rv.getChildAt(1).findViewById(R.id.remove_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, img_rv.getChildCount());
        ((EditText) activity.findViewById(R.id.edt_message)).setText("没有图片");
        activity.findViewById(R.id.btn_commit).performClick();
        await(activity::isFinishing);
        // With no picture left, commit must skip the upload request entirely.
        assertFalse(BackendServer.RECORDS.containsKey(Const.UPLOAD));
    }

    @Test
    public void failedUploadEndsTheLoadingAndSaysSo() throws Exception {
        FeedbackActivity activity = controller.get();
        pickPicture(activity, tapAdd(activity, true));
        ((EditText) activity.findViewById(R.id.edt_message)).setText("页面打不开");
        // The socket is closed when the try block ends, so nothing listens on that port and every
        // request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            Const.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort(); // the network is down
        }
        activity.findViewById(R.id.btn_commit).performClick();
        // The loading dialog appears synchronously on commit, so it is the latest dialog at this
        // point.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals("图片上传失败", toastText());
        assertFalse(activity.isFinishing());
        assertEquals("the add tile stays beside the picture", 2, ((RecyclerView) activity.findViewById(R.id.img_rv)).getAdapter().getItemCount());
    }

    @Test
    public void emailWithNoMailAppSaysSo() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // matches the intent, as on a device with no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        controller.get().findViewById(R.id.email_tv).performClick();
        assertEquals("未找到可发送邮件的应用", toastText());
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        FeedbackActivity activity = controller.get();
        activity.findViewById(R.id.btn_commit).performClick();
        // No await is possible when nothing should happen, so a short fixed pause gives any
        // asynchronous work time to run first.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals("请编辑意见与建议", toastText());
        assertFalse(activity.isFinishing());
        // The refused message must not produce a feedback request.
        assertFalse(BackendServer.RECORDS.containsKey(Const.FEED_BACK));
    }
}
