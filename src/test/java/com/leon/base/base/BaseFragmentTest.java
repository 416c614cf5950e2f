/*
 * Checks BaseFragment outside a ViewPager: its data loads once after the view exists, a later
 * visibility hint does not reload it, and a screen started through the fragment sends its result
 * back to the fragment.
 */
package com.leon.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.leon.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A page as the app's fragments are made: a layout, data loaded once it is shown. */
    public static class Page extends BaseFragment {
        int loads;
        Intent result;

        @Override
        protected int getViewId() {
            // Any layout works here; the test only needs a view to exist.
            return R.layout.dialog_loading;
        }

        @Override
        protected void initData() {
            // initData must run after the fragment's view is created.
            assertNotNull(getFragmentView());
            loads++;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = data;
        }
    }

    @Test
    public void pageOutsideAPagerLoadsOnceAndGetsItsScreensResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow attaches the fragment synchronously, so the count can be checked straight
        // away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.loads);
        // A visibility hint after the first load must not load the data again.
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);

        page.startActivityForResult(Activity.class, 7);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The start must not carry NEW_TASK, because the platform cancels a result request made
        // with that flag.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The result comes back to the activity and must be forwarded to the fragment's
        // onActivityResult.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("picked", "a"));
        assertEquals("a", page.result.getStringExtra("picked"));
    }
}
