/*
 * Shows a bottom sheet, 85% of the display tall, with two five-column shortcut grids filled from
 * the ShortcutsUtils singleton's hot and like lists. Both grids share this dialog as adapter
 * listener, so an add-home tap from either is forwarded to the OnShortcutsDialogListener and
 * closes the sheet. The close button only dismisses, while the add button posts a
 * ShowAddShortcutsDialogEvent on the default EventBus and leaves the sheet open.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseBottomDialog;
import com.leon.base.model.Shortcuts;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.ShortcutsDialogAdapter;
import com.seldelin.zwslq.event.ShowAddShortcutsDialogEvent;
import com.seldelin.zwslq.listener.OnShortcutsDialogAdapterListener;
import com.seldelin.zwslq.listener.OnShortcutsDialogListener;
import com.seldelin.zwslq.utils.ShortcutsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortcutsDialog extends BaseBottomDialog implements OnShortcutsDialogAdapterListener{

    @BindView(R.id.hot_rv)
    RecyclerView hot_rv;
    @BindView(R.id.like_rv)
    RecyclerView like_rv;

    private ShortcutsDialogAdapter hotAdapter, likeAdapter;
    private List<Shortcuts> hotList, likeList;

    private OnShortcutsDialogListener onShortcutsDialogListener;

    public ShortcutsDialog(Context context, OnShortcutsDialogListener onShortcutsDialogListener) {
        super(context);
        this.onShortcutsDialogListener = onShortcutsDialogListener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_shortcuts;
    }

    @Override
    protected int getDialogHeight() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The product is truncated by the int cast: a 1921-pixel display gives 1632.85, returned
        // as 1632.
        int height=manager.getDefaultDisplay().getHeight();
        float percentage=0.85f;
        return (int)(height*percentage);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // Each grid gets its own layout manager and adapter, since a layout manager can belong to
        // only one RecyclerView.
        GridLayoutManager hotGridLayoutManager = new GridLayoutManager(getContext(), 5);
        hot_rv.setLayoutManager(hotGridLayoutManager);
        hotAdapter = new ShortcutsDialogAdapter(getContext(), this);
        hot_rv.setAdapter(hotAdapter);

        GridLayoutManager likeGridLayoutManager = new GridLayoutManager(getContext(), 5);
        like_rv.setLayoutManager(likeGridLayoutManager);
        likeAdapter = new ShortcutsDialogAdapter(getContext(), this);
        like_rv.setAdapter(likeAdapter);

        // Runs last because it fills hotAdapter and likeAdapter, which are null until created
        // above.
        initData();

    }

    @Override
    public void onShortcutsAddHome() {
        // The sheet closes even when no listener was given.
        if (onShortcutsDialogListener != null) onShortcutsDialogListener.onShortcutsAddHome();
        dismiss();
    }

    private void initData() {
        hotList = ShortcutsUtils.getInstance().hotList();
        hotAdapter.setList(hotList);

        likeList = ShortcutsUtils.getInstance().likeList();
        likeAdapter.setList(likeList);
    }

    @OnClick(R.id.close_iv)
    public void closeClick(){
        dismiss();
    }

    @OnClick(R.id.add_tv)
    public void addClick(){
        // Nothing here dismisses, so the sheet stays open after the event is posted.
        EventBus.getDefault().post(new ShowAddShortcutsDialogEvent());
    }


}
