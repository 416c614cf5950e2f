/*
 * Checks the picture permission flow on FeedbackActivity when permission has not been granted yet.
 * A tap on the add tile shows a PermissionDialog with a yes/no dialog on top; cancelling closes
 * both, starts no picker and leaves the stored flag false. The next tap shows the same prompt
 * again.
 */
package com.leon.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.R;
import com.leon.base.activity.FeedbackActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void refusingThePicturePromptClosesItAndAsksAgainNextTime() {
        // Resets the stored flag, because SPUtils keeps it across tests and the prompt only shows
        // while it is false.
        SPUtils.getInstance(BaseApp.app).setFeedbackImagePermission(false);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView img_rv = activity.findViewById(R.id.img_rv);
        // Idling lays out the list so child 0, the add tile, can be clicked.
        ShadowLooper.idleMainLooper();

        img_rv.getChildAt(0).findViewById(R.id.fb_iv).performClick();
        PermissionDialog permission = null;
        // Scans every shown dialog for the PermissionDialog and keeps the last one found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PermissionDialog) {
                permission = (PermissionDialog) dialog;
            }
        }
        assertEquals("手机读写权限", ((TextView) permission.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("读取手机图片", ((TextView) permission.findViewById(R.id.content_tv)).getText().toString());
        // The yes/no question is the most recently shown dialog, shown over the permission dialog.
        Dialog yesNo = ShadowDialog.getLatestDialog();
        assertEquals("当前操作会访问手机图片资源，是否确定？", ((TextView) yesNo.findViewById(R.id.title_tv)).getText().toString());

        yesNo.findViewById(R.id.cancel_tv).performClick();
        assertFalse(yesNo.isShowing());
        assertFalse(permission.isShowing());
        // Nothing was started, so no picker opened.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(SPUtils.getInstance(activity).getFeedbackImagePermission());

        img_rv.getChildAt(0).findViewById(R.id.fb_iv).performClick();
        // The same PermissionDialog instance is shown again on the next tap.
        assertTrue(permission.isShowing());
    }
}
