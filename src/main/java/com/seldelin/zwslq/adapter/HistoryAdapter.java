/*
 * Shows browsing history as a mixed list of folder rows and page rows, all BFile objects, with an
 * edit mode for multi-selection. Each BFile's type serves as the view type, which picks the folder
 * or history layout, and binding then branches on the holder class. Selection is stored on the
 * BFile objects themselves, so the counting and select-all methods just scan the list, and each
 * change to it ends in notifySelectionChanged so the owner can update its counters. Outside edit
 * mode, taps are posted on the default EventBus as folder or URL click events rather than sent to
 * the owner directly.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.event.HistoryClickEvent;
import com.seldelin.zwslq.event.HistoryFolderClickEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史记录
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared formatters for the date line and the time column; both use the China locale, so the
     * weekday part of the date pattern prints in Chinese.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd EEE", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private final Context context;
    private List<BFile> list;
    /**
     * When true, rows show a selection indicator and taps toggle selection instead of posting
     * events.
     */
    private boolean editMode;
    private OnSelectionChangeListener onSelectionChangeListener;

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Leaving edit mode goes through clearSelection, which drops every mark, redraws and notifies.
     * Entering only redraws, so the indicators appear with whatever marks the items already carry.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            clearSelection();
        } else {
            notifyDataSetChanged();
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.onSelectionChangeListener = listener;
    }

    public void clearSelection() {
        if (list != null) {
            for (BFile item : list) {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Marks or unmarks every item, then redraws and notifies once rather than once per item.
     */
    public void toggleSelectAll(boolean selected) {
        if (list != null) {
            for (BFile item : list) {
                item.setSelected(selected);
            }
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * A null or empty list returns false, so an empty list never counts as fully selected.
     */
    public boolean isAllSelected() {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BFile item : list) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public int getSelectedCount() {
        int count = 0;
        if (list != null) {
            for (BFile item : list) {
                if (item.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the same BFile objects in list order; adding to or removing from
     * it leaves the adapter's list unchanged.
     */
    public List<BFile> getSelectedItems() {
        List<BFile> selected = new ArrayList<>();
        if (list != null) {
            for (BFile item : list) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than the folder type falls back to the history row layout.
        if (viewType == BFileUtils.TYPE_HISTORY_FOLDER) {
            return new FolderViewHolder(inflater.inflate(R.layout.item_mark_folder, parent, false));
        }
        return new HistoryViewHolder(inflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind sets the indicator's look and visibility from the item and the mode, so a
        // recycled holder never keeps a previous row's state.
        BFile item = list.get(position);
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderHolder = (FolderViewHolder) holder;
            folderHolder.folder_tv.setText(item.getName());
            bindSelectionIndicator(folderHolder.select_indicator_tv, item.isSelected());
            folderHolder.select_indicator_tv.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // In edit mode the arrow is hidden and the indicator shown, so the two swap places.
            folderHolder.arrow_iv.setVisibility(editMode ? View.GONE : View.VISIBLE);
            folderHolder.item_layout.setOnClickListener(v -> {
                if (editMode) {
                    // Flips the item's own flag, redraws only this row, then tells the owner so
                    // that counts stay current.
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                    notifySelectionChanged();
                    return;
                }
                // A normal tap opens the folder by posting an event that carries the whole BFile.
                EventBus.getDefault().post(new HistoryFolderClickEvent(item));
            });
        } else {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            historyViewHolder.icon_iv.setImageDrawable(getHistoryDrawable(item.getUrl()));
            historyViewHolder.name_tv.setText(item.getName());
            historyViewHolder.url_tv.setText(item.getUrl());
            historyViewHolder.time_tv.setText(TIME_FORMAT.format(item.getCreate_time()));
            historyViewHolder.date_tv.setText(DATE_FORMAT.format(item.getCreate_time()));
            // The date line appears only at the start of a group, as decided by shouldShowDate.
            historyViewHolder.date_tv.setVisibility(shouldShowDate(position) ? View.VISIBLE : View.GONE);
            bindSelectionIndicator(historyViewHolder.select_indicator_tv, item.isSelected());
            historyViewHolder.select_indicator_tv.setVisibility(editMode ? View.VISIBLE : View.GONE);
            historyViewHolder.item_layout.setOnClickListener(v -> {
                if (editMode) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                    notifySelectionChanged();
                    return;
                }
                // A page row posts only its URL.
                EventBus.getDefault().post(new HistoryClickEvent(item.getUrl()));
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The BFile type is used directly as the RecyclerView view type, and onCreateViewHolder
        // compares it with the folder type.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Decides whether a page row starts a new day group by comparing its time text with the row
     * directly above; the loop body returns on its first pass, so only that one neighbour is
     * checked. Folder rows never show a date, while the first row, a row below a folder, or a row
     * with null time always does. Example: rows [folder, a T1, b T1, c T2] show the date on a and
     * c but not on b.
     */
    private boolean shouldShowDate(int position) {
        BFile item = list.get(position);
        if (item.getType() == BFileUtils.TYPE_HISTORY_FOLDER) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        for (int previous = position - 1; previous >= 0; previous--) {
            BFile previousItem = list.get(previous);
            if (previousItem.getType() == BFileUtils.TYPE_HISTORY_FOLDER) {
                return true;
            }
            if (item.getTime() == null || !item.getTime().equals(previousItem.getTime())) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Selected items get the filled background and a mark character; unselected items get the
     * empty background and empty text.
     */
    private void bindSelectionIndicator(TextView indicator, boolean selected) {
        indicator.setBackgroundResource(selected ? R.drawable.shape_mark_history_check_selected : R.drawable.shape_mark_history_check_unselected);
        indicator.setText(selected ? "\u2713" : "");
    }

    private void notifySelectionChanged() {
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionChanged();
        }
    }

    /**
     * Picks a site icon by URL prefix, trying each prefix in order and using the default icon when
     * none matches; the URL must be non-null.
     */
    private Drawable getHistoryDrawable(String url) {
        if (url.startsWith("https://xw.qq.com")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_tencent);
        } else if (url.startsWith("https://www.zhihu.com")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_zhihu);
        } else if (url.startsWith("https://s.weibo.com") || url.startsWith("https://m.weibo.cn")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_weibo);
        } else if (url.startsWith("https://m.bilibili.com")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_bilibili);
        } else if (url.startsWith("https://www.baidu.com")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_baidu);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_default);
        }
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView select_indicator_tv;
        ImageView icon_iv;
        TextView name_tv;
        TextView url_tv;
        TextView date_tv;
        TextView time_tv;

        HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            select_indicator_tv = itemView.findViewById(R.id.select_indicator_tv);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            url_tv = itemView.findViewById(R.id.url_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
        }
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView select_indicator_tv;
        TextView folder_tv;
        ImageView arrow_iv;

        FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            folder_tv = itemView.findViewById(R.id.folder_tv);
            select_indicator_tv = itemView.findViewById(R.id.select_indicator_tv);
            arrow_iv = itemView.findViewById(R.id.arrow_iv);
        }
    }
}
