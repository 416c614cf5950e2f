package com.leon.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.leon.base.base.BaseApp;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.model.SearchHistory;
import com.leon.base.browser.utils.BFileUtils;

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
    public void bookmarkHistoryAndSearchHistoryAreReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BaseApp.app.initXUtils(); // what agreeing to the user agreement starts
        DBUtils db = DBUtils.getInstance();

        String markRoot = BFileUtils.getInstance().getMarkRootPath(context);
        db.addMark(" Example ", URL + " ", markRoot);
        List<BFile> marks = withUrl(db.getMarkDataListByParentPath(markRoot));
        assertEquals(1, marks.size());
        assertEquals("Example", marks.get(0).getName());
        assertEquals(BFileUtils.TYPE_MARK, marks.get(0).getType());

        db.addHistory(context, "Page", URL);
        long firstVisit = withUrl(db.getHistoryList(context)).get(0).getCreate_time();
        Thread.sleep(5);
        db.addHistory(context, "Page", URL);
        List<BFile> history = withUrl(db.getHistoryList(context));
        assertEquals(1, history.size());
        assertEquals(BFileUtils.TYPE_HISTORY, history.get(0).getType());
        assertTrue(history.get(0).getCreate_time() > firstVisit);

        db.addSearchHistory(URL, 1);
        List<SearchHistory> searches = db.searchHistoryList(1);
        assertEquals(1, searches.stream().filter(h -> URL.equals(h.getSearch_content())).count());
        assertTrue(db.searchHistoryList(2).stream().noneMatch(h -> URL.equals(h.getSearch_content())));
    }

    private static List<BFile> withUrl(List<BFile> list) {
        return list.stream().filter(f -> URL.equals(f.getUrl())).collect(Collectors.toList());
    }
}
