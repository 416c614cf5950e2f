/*
 * Collects a title, a URL, a target folder and an add-to-home flag, stores them as a collect entry
 * through DBUtils.addCollect, notifies the OnAddCollectDialogListener and closes. init binds the
 * views and fills a folder picker from DBUtils.getMarkPathList. A pick arrives through
 * onAddCollectPathSelect, which sets the folder and hides the picker. setTitleUrl prefills both
 * text fields and show clears them, so prefilling has to be done after show.
 */
package com.seldelin.zwslq.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.base.BaseCenter2Dialog;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.leon.base.utils.DBUtils;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.adapter.AddCollectPathAdapter;
import com.seldelin.zwslq.listener.OnAddCollectDialogListener;
import com.seldelin.zwslq.listener.OnAddCollectPathAdapterListener;

import java.util.List;

public class AddCollectDialog extends BaseCenter2Dialog implements OnAddCollectPathAdapterListener {

    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.url_et)
    EditText url_et;
    @BindView(R.id.path_tv)
    TextView path_tv;
    @BindView(R.id.select_iv)
    ImageView select_iv;
    @BindView(R.id.path_cv)
    CardView path_cv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * title and url hold the last values passed to setTitleUrl, but confirmClick reads the edit
     * texts instead, so whatever the user types is what gets saved.
     */
    private String title;
    private String url;
    /**
     * Null until init sets it to the mark root path, then replaced when the user picks a folder.
     * show does not reset it, so the last choice carries over to the next use.
     */
    private String parent_path = null;
    /**
     * Toggled by selectLayoutClick and passed unchanged to addCollect; like parent_path, it keeps
     * its value across show calls.
     */
    private boolean isAddHome;
    private OnAddCollectDialogListener onAddCollectDialogListener;
    /**
     * Kept so the index delivered to onAddCollectPathSelect is looked up in the same list the
     * adapter was given.
     */
    private List<BFile> pathList;
    private AddCollectPathAdapter adapter;

    public AddCollectDialog(Context context, OnAddCollectDialogListener onAddCollectDialogListener) {
        super(context);

        this.onAddCollectDialogListener = onAddCollectDialogListener;
        // Tapping outside or pressing back closes the dialog without saving.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // Default folder, used when the user never opens the picker.
        parent_path = BFileUtils.getInstance().getMarkRootPath(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new AddCollectPathAdapter(getContext());
        adapter.setOnAddCollectPathAdapterListener(this);
        recycler_view.setAdapter(adapter);


        pathList = DBUtils.getInstance().getMarkPathList(getContext());
        adapter.setList(pathList);
    }

    public void setTitleUrl(String title, String url) {
        this.title = title;
        this.url = url;

        Log.d("add_collect_dialog", "title " + title + " , url " + url);

        title_et.setText(title);
        url_et.setText(url);
    }

    @OnClick(R.id.path_layout)
    public void pathLayoutClick() {
        // Each tap on the path row flips the picker card between visible and gone.
        path_cv.setVisibility(path_cv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.select_layout)
    public void selectLayoutClick() {
        isAddHome = !isAddHome;
        // The icon follows the flag just flipped, so successive taps alternate between selected
        // and unselected.
        select_iv.setImageDrawable(getContext().getResources().getDrawable(isAddHome ? R.mipmap.icon_selected : R.mipmap.icon_unselect));
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        // These locals shadow the title and url fields; the values saved are the trimmed text of
        // the two edit texts.
        String title = title_et.getText().toString().trim();
        String url = url_et.getText().toString().trim();

        // An empty title or URL stops here with a toast and leaves the dialog open with its input.
        if (TextUtils.isEmpty(title)) {
            MyToast.show(getContext(), "请编辑名称");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            MyToast.show(getContext(), "请编辑链接");
            return;
        }
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }

        // The listener is called only after the store call returns, and the dialog is dismissed
        // last.
        DBUtils.getInstance().addCollect(title, url, parent_path, isAddHome);
        if (onAddCollectDialogListener != null) {
            onAddCollectDialogListener.onAddCollect();
        }
        dismiss();
    }

    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_add_collect;
    }

    @Override
    public void onAddCollectPathSelect(int position) {
        // position indexes pathList, so the adapter must still be showing that same list. The path
        // goes to parent_path and the name to path_tv.
        parent_path = pathList.get(position).getPath();
        path_tv.setText(pathList.get(position).getName());
        path_cv.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();

        // The null checks cover views not yet bound. Only the two text fields are cleared; the
        // folder choice and the home flag stay.
        if (title_et != null) {
            title_et.setText(null);
        }
        if (url_et != null) {
            url_et.setText(null);
        }
    }
}
