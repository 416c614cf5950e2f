/*
 * Checks that a screen applies the stored theme and that ThemeDialog switches it. The first test
 * stores light, checks the resolved text color, picks an entry in ThemeDialog and then expects
 * dark in SPUtils and on screen. The second runs with the night qualifier and expects the system
 * setting to give the dark color.
 */
package com.leon.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.leon.base.R;
import com.leon.base.utils.SPUtils;
import com.seldelin.zwslq.activity.ImageVideoActivity;
import com.seldelin.zwslq.dialog.ThemeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityThemeTest {

    /**
     * Expected text_color values for the light and dark themes.
     */
    private static final int LIGHT_TEXT = 0xFF333333;
    private static final int DARK_TEXT = 0xFFE0E0E0;

    @Test
    public void screenShowsStoredThemeAndThemeDialogSwitchesIt() {
        // The theme is stored before setup because the screen applies it when it is created.
        SPUtils.getInstance(BaseApp.app).setThemeIndex(SPUtils.THEME_LIGHT);
        ActivityController<ImageVideoActivity> controller = Robolectric.buildActivity(ImageVideoActivity.class).setup();
        assertEquals(LIGHT_TEXT, controller.get().resolveThemeColor(R.attr.text_color));

        ThemeDialog dialog = new ThemeDialog(controller.get());
        dialog.show();
        dialog.findViewById(com.seldelin.zwslq.R.id.sszt_layout).performClick();
        // Idling runs the work the dialog posted, so the screen can reapply its theme before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SPUtils.THEME_DARK, SPUtils.getInstance(BaseApp.app).getThemeIndex());
        assertTrue(controller.get().isDarkThemeActive());
        assertEquals(DARK_TEXT, controller.get().resolveThemeColor(R.attr.text_color));
    }

    @Test
    @Config(qualifiers = "night")
    public void systemThemeFollowsNightMode() {
        SPUtils.getInstance(BaseApp.app).setThemeIndex(SPUtils.THEME_SYSTEM);
        ImageVideoActivity activity = Robolectric.setupActivity(ImageVideoActivity.class);
        assertEquals(DARK_TEXT, activity.resolveThemeColor(R.attr.text_color));
    }
}
