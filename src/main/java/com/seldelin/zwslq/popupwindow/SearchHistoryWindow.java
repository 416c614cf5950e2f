/*
 * Drop-down popup that lists saved search history in a vertical RecyclerView. The constructor
 * inflates the layout, sizes and styles the window, binds the view and attaches an empty
 * SearchHistoryAdapter. Each later call to showAsDropDown(anchor, xoff, yoff) reloads the history
 * for the engine code stored in BrowserSPUtils, so entries saved between showings appear.
 */
package com.seldelin.zwslq.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leon.base.browser.model.SearchHistory;
import com.leon.base.utils.DBUtils;
import com.leon.base.utils.ScreenUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.SearchHistoryAdapter;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import java.util.List;

public class SearchHistoryWindow extends PopupWindow {

    private Context context;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<SearchHistory> list;
    private SearchHistoryAdapter adapter;


    public SearchHistoryWindow(Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_search_history, null);
        setContentView(view);
        // 设置宽度
        int width = ScreenUtils.getInstance().getScreenWidth(context);
        float sideMargin = context.getResources().getDimension(R.dimen.dp_35);
        // The width is the screen width minus a dp_35 margin on each side. For example, a 1080 px
        // screen with dp_35 at 105 px gives 1080 - 2 * 105 = 870 px.
        setWidth(Math.round(width - sideMargin * 2));

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置背景
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_search_history_window_bg));
        getContentView().setFocusableInTouchMode(true);

        // This must run before initViews, which reads recycler_view, a field that stays null until
        // this call binds it.
        ButterKnife.bind(this, view);

        initViews();
    }

    private void initViews(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);

        adapter = new SearchHistoryAdapter();
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

        initData();
    }

    private void initData(){
        // The query uses the current engine code, so switching engines changes which history shows
        // on the next drop-down.
        list = DBUtils.getInstance().searchHistoryList(BrowserSPUtils.getInstance().getEngine());
        adapter.setList(list);
    }
}
