/*
 * Shows bookmarks and bookmark folders from a list of BFile objects in a RecyclerView, choosing
 * each row's layout from the item's type value. Outside edit mode, a tap posts an EventBus event:
 * a folder posts MarkFolderClickEvent with the item, and a bookmark posts MarkClickEvent with its
 * URL. In edit mode, a tap flips the selected flag stored on the BFile itself, redraws that row
 * and calls the optional selection listener. Select-all, clear, count and selected-items all walk
 * the same list and read or write those flags. Because the selection lives in the item objects,
 * whoever owns the list sees the same state.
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
import com.seldelin.zwslq.event.MarkClickEvent;
import com.seldelin.zwslq.event.MarkFolderClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only by getMarkDrawable to resolve icon drawables.
     */
    private final Context context;
    /**
     * Kept by reference, not copied, because selection flags are written straight into these
     * objects. It is null until setList; getItemCount then reports 0, so no row is bound.
     */
    private List<BFile> list;
    /**
     * Read at bind and at click time: it decides whether indicators show and whether a tap selects
     * or posts an event.
     */
    private boolean editMode;
    /**
     * Optional; notifySelectionChanged does nothing while it is null.
     */
    private OnSelectionChangeListener onSelectionChangeListener;

    public MarkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row but does not reset selection flags, so items that
     * arrive already selected are shown selected.
     */
    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode only needs a redraw so the indicators appear. Leaving goes through
     * clearSelection, which unselects every item, redraws and notifies the listener, so the early
     * return avoids a second full redraw.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            clearSelection();
            return;
        }
        notifyDataSetChanged();
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
        this.onSelectionChangeListener = onSelectionChangeListener;
    }

    /**
     * With a null list nothing is unselected, but the redraw and the listener call still happen.
     */
    public void clearSelection() {
        if (list != null) {
            for (BFile bFile : list) {
                bFile.setSelected(false);
            }
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Writes the same value to every item, and the listener fires even when no flag actually
     * changed.
     */
    public void toggleSelectAll(boolean selectAll) {
        if (list != null) {
            for (BFile bFile : list) {
                bFile.setSelected(selectAll);
            }
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * A null or empty list returns false, so zero items never count as all selected. Otherwise it
     * stops at the first unselected item; for example, items selected, unselected, selected return
     * false at the second item.
     */
    public boolean isAllSelected() {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BFile bFile : list) {
            if (!bFile.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts by a full walk each call; for example, three items of which two are selected gives 2,
     * and a null list gives 0.
     */
    public int getSelectedCount() {
        int count = 0;
        if (list != null) {
            for (BFile bFile : list) {
                if (bFile.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Builds a new list on every call, holding the same BFile objects in list order. It is empty
     * when nothing is selected or the list is null.
     */
    public List<BFile> getSelectedItems() {
        List<BFile> selectedItems = new ArrayList<>();
        if (list != null) {
            for (BFile bFile : list) {
                if (bFile.isSelected()) {
                    selectedItems.add(bFile);
                }
            }
        }
        return selectedItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching lets the row take layout params from the
        // RecyclerView, which attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A bookmark gets the bookmark layout. Any other value from BFile.getType() is drawn as a
        // folder.
        if (viewType == BFileUtils.TYPE_MARK) {
            View view = inflater.inflate(R.layout.item_mark, parent, false);
            return new MarkViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_mark_folder, parent, false);
            return new FolderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the list directly, so the list must not change size without a
        // notify call.
        BFile item = list.get(position);
        // The holder class was fixed in onCreateViewHolder from getItemViewType, so this check
        // reflects the item's type.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            viewHolder.folder_tv.setText(item.getName());
            bindSelectionIndicator(viewHolder.select_indicator_tv, item.isSelected());
            // The indicator and the arrow swap: edit mode shows the indicator and hides the arrow,
            // normal mode the reverse.
            viewHolder.select_indicator_tv.setVisibility(editMode ? View.VISIBLE : View.GONE);
            viewHolder.arrow_iv.setVisibility(editMode ? View.GONE : View.VISIBLE);
            // The listener is set again on every bind so it captures this row's item. In edit mode
            // it toggles the flag, rebinds the row to refresh the check mark, and notifies the
            // listener, without posting any event.
            viewHolder.item_layout.setOnClickListener(v -> {
                if (editMode) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                    notifySelectionChanged();
                    return;
                }
                EventBus.getDefault().post(new MarkFolderClickEvent(item));
            });
            return;
        }

        // Any holder that is not a folder holder was created as a MarkViewHolder.
        MarkViewHolder viewHolder = (MarkViewHolder) holder;
        // The icon comes from the URL prefix, not from data stored on the item.
        viewHolder.icon_iv.setImageDrawable(getMarkDrawable(item.getUrl()));
        viewHolder.name_tv.setText(item.getName());
        viewHolder.url_tv.setText(item.getUrl());
        bindSelectionIndicator(viewHolder.select_indicator_tv, item.isSelected());
        viewHolder.select_indicator_tv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        viewHolder.item_layout.setOnClickListener(v -> {
            if (editMode) {
                item.setSelected(!item.isSelected());
                notifyItemChanged(position);
                notifySelectionChanged();
                return;
            }
            // Only the URL string is posted, not the BFile.
            EventBus.getDefault().post(new MarkClickEvent(item.getUrl()));
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type value is passed unchanged to onCreateViewHolder, where only TYPE_MARK
        // selects the bookmark layout.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Sets both the background and the text on every bind, so a recycled indicator loses a check
     * mark left from another item when the empty text is set.
     */
    private void bindSelectionIndicator(TextView indicator, boolean selected) {
        indicator.setBackgroundResource(selected ? R.drawable.shape_mark_history_check_selected : R.drawable.shape_mark_history_check_unselected);
        indicator.setText(selected ? "✓" : "");
    }

    /**
     * Called after every selection change: clearSelection, toggleSelectAll and each edit-mode tap.
     */
    private void notifySelectionChanged() {
        if (onSelectionChangeListener != null) {
            onSelectionChangeListener.onSelectionChanged();
        }
    }

    /**
     * Views are looked up once by id when the holder is created and reused on every later bind.
     */
    static class MarkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;
        TextView url_tv;
        TextView select_indicator_tv;

        MarkViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            url_tv = itemView.findViewById(R.id.url_tv);
            select_indicator_tv = itemView.findViewById(R.id.select_indicator_tv);
        }
    }

    /**
     * Holds the arrow that is shown only outside edit mode, in place of the selection indicator.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView folder_tv;
        TextView select_indicator_tv;
        ImageView arrow_iv;

        FolderViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            folder_tv = itemView.findViewById(R.id.folder_tv);
            select_indicator_tv = itemView.findViewById(R.id.select_indicator_tv);
            arrow_iv = itemView.findViewById(R.id.arrow_iv);
        }
    }

    /**
     * Compares the URL against fixed prefixes in order and returns the icon of the first match;
     * anything else gets the default icon. The match is exact and case-sensitive, so an http
     * address or another host falls through to the default.
     */
    private Drawable getMarkDrawable(String url) {
        if (url.startsWith("https://xw.qq.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_tx);
        } else if (url.startsWith("https://www.zhihu.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_zh);
        } else if (url.startsWith("https://s.weibo.com") || url.startsWith("https://m.weibo.cn")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_xl);
        } else if (url.startsWith("https://m.bilibili.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_bl);
        } else if (url.startsWith("https://www.baidu.com")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_baidu);
        } else if (url.startsWith("https://www.douyin.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_dy);
        } else if (url.startsWith("https://www.douban.com") || url.startsWith("https://m.douban.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_db);
        } else if (url.startsWith("https://www.xiaohongshu.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_hot_xhs);
        } else if (url.startsWith("https://chat.deepseek.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_like_ds);
        } else if (url.startsWith("https://xinghuo.xfyun.cn")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_like_xh);
        } else if (url.startsWith("https://www.doubao.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_like_db);
        } else if (url.startsWith("https://www.kimi.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_like_kimi);
        } else if (url.startsWith("https://yuanbao.tencent.com")) {
            return ContextCompat.getDrawable(context, R.mipmap.icon_like_yb);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_default);
        }
    }

    /**
     * The callback carries no data; the receiver queries getSelectedCount, isAllSelected or
     * getSelectedItems for the new state.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }
}
