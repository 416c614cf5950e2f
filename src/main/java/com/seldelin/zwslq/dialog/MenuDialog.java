/*
 * Shows a bottom sheet with a four-column grid of eight menu entries plus home and setting
 * buttons, and reports each tap to an OnMenuDialogListener before dismissing itself. The adapter
 * calls back into onMenuClick with a grid position, which is mapped to an entry's type code
 * through list. The title and URL stored by setTitleUrl go along with every entry tap; if it was
 * never called, both arrive as null.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseBottomDialog;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.MenuDialogAdapter;
import com.seldelin.zwslq.entity.HomeMenuEntity;
import com.seldelin.zwslq.listener.OnHomeMenuDialogAdapterListener;
import com.seldelin.zwslq.listener.OnMenuDialogListener;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends BaseBottomDialog implements OnHomeMenuDialogAdapterListener{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private MenuDialogAdapter adapter;
    /**
     * Holds the entries in grid order; the adapter's positions index straight into it.
     */
    private List<HomeMenuEntity> list = new ArrayList<>();
    private OnMenuDialogListener onMenuDialogListener;
    private String web_title,web_url;

    public MenuDialog(Context context, OnMenuDialogListener onMenuDialogListener) {
        super(context);
        this.onMenuDialogListener = onMenuDialogListener;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_menu;
    }

    @Override
    protected void init() {
        // Binding must come first, since it assigns recycler_view, which the next lines use.
        ButterKnife.bind(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recycler_view.setLayoutManager(gridLayoutManager);

        adapter = new MenuDialogAdapter(getContext(), this);
        recycler_view.setAdapter(adapter);

        // Positions follow insertion order, so position 0 yields type 2 and position 7 yields type
        // 11 in onMenuClick.
        list.add(new HomeMenuEntity(R.mipmap.icon_tjdsq, "添加到书签", 2));
        list.add(new HomeMenuEntity(R.mipmap.icon_sq, "书签", 3));
        list.add(new HomeMenuEntity(R.mipmap.icon_bhpm, "捕获屏幕", 4));
        list.add(new HomeMenuEntity(R.mipmap.icon_tjdzpm, "添加到主屏幕", 5));
        list.add(new HomeMenuEntity(R.mipmap.icon_fx, "分享", 8));
        list.add(new HomeMenuEntity(R.mipmap.icon_zt, "主题", 9));
        list.add(new HomeMenuEntity(R.mipmap.icon_bzyfk, "帮助与反馈", 10));
        list.add(new HomeMenuEntity(R.mipmap.icon_tc, "退出", 11));

        adapter.setList(list);
    }

    public void setTitleUrl(String title, String url){
        this.web_title = title;
        this.web_url = url;
    }

    @OnClick(R.id.home_iv)
    public void homeClick(){
        // With no listener the tap is still consumed and the sheet closes.
        if (onMenuDialogListener != null) onMenuDialogListener.onHome();
        dismiss();
    }

    @OnClick(R.id.setting_iv)
    public void settingClick(){
        if (onMenuDialogListener != null) onMenuDialogListener.onSetting();
        dismiss();
    }

    @Override
    public void onMenuClick(int position) {
        // A position outside 0 to 7 throws IndexOutOfBoundsException before dismiss runs.
        if (onMenuDialogListener != null) onMenuDialogListener.onMenuClick(list.get(position).getType(), web_title, web_url);
        dismiss();
    }
}
