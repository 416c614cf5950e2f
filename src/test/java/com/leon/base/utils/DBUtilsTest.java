/*
 * Checks that visiting a URL that is already in history updates that row's create time and does
 * not add a second row.
 */
package com.leon.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DBUtilsTest {
    private static final String URL = "https://example.com/dbutils-test";

    @Test
    public void revisitUpdatesTheHistoryRowsTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // DBUtils is called right below, so xUtils has to be running before the first history
        // write.
        BaseApp.app.initXUtils(); // what agreeing to the user agreement starts
        DBUtils db = DBUtils.getInstance();

        db.addHistory(context, "Page", URL);
        // withUrl keeps only this test's URL, because the history list can also hold rows left by
        // other tests.
        long firstVisit = withUrl(db.getHistoryList(context)).get(0).getCreate_time();
        // The short pause lets the clock move, so the second visit's time can be strictly greater
        // than the first.
        Thread.sleep(5);
        db.addHistory(context, "Page", URL);
        List<BFile> history = withUrl(db.getHistoryList(context));
        // One row after two visits shows that the revisit updated the first row and did not
        // duplicate it.
        assertEquals(1, history.size());
        assertTrue(history.get(0).getCreate_time() > firstVisit);
    }

    private static List<BFile> withUrl(List<BFile> list) {
        return list.stream().filter(f -> URL.equals(f.getUrl())).collect(Collectors.toList());
    }
}
