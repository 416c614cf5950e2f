/*
 * Shows bookmarks and folders from a BFile list without any selection mode, using the same
 * type-to-layout rule as MarkAdapter. Each tap posts an EventBus event straight away:
 * MarkFolderClickEvent with the folder item, or MarkClickEvent with the bookmark URL. The bookmark
 * layout is the same one that carries a selection indicator, so this adapter hides that indicator
 * on every bind. Bookmark icons come from a shorter URL-prefix table that uses its own drawable
 * resources.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarkFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to resolve icon drawables in getMarkDrawable.
     */
    private final Context context;
    /**
     * Null until setList, and getItemCount treats null as empty. Items are indexed by position on
     * every bind.
     */
    private List<BFile> list;

    public MarkFolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference and redraws every row; no per-item diffing is done.
     */
    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same type mapping as MarkAdapter: a bookmark, or else a folder.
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
        // Looked up by position each bind; the list must not change without a notify call.
        BFile item = list.get(position);
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            viewHolder.folder_tv.setText(item.getName());
            // Posts the whole BFile, so the receiver gets the folder object rather than only its
            // name.
            viewHolder.item_layout.setOnClickListener(v -> EventBus.getDefault().post(new MarkFolderClickEvent(item)));
            return;
        }

        // A holder that is not a folder holder was created as a MarkViewHolder from the TYPE_MARK
        // layout.
        MarkViewHolder viewHolder = (MarkViewHolder) holder;
        viewHolder.icon_iv.setImageDrawable(getMarkDrawable(item.getUrl()));
        viewHolder.name_tv.setText(item.getName());
        viewHolder.url_tv.setText(item.getUrl());
        // The shared bookmark layout may contain the selection indicator, but this holder keeps no
        // field for it. It is looked up by id on each bind and hidden only if present.
        View indicatorView = holder.itemView.findViewById(R.id.select_indicator_tv);
        if (indicatorView != null) {
            indicatorView.setVisibility(View.GONE);
        }
        // Only the URL string is posted.
        viewHolder.item_layout.setOnClickListener(v -> EventBus.getDefault().post(new MarkClickEvent(item.getUrl())));
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the BFile type value as the view type, passed unchanged to onCreateViewHolder.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds no indicator field, unlike MarkAdapter's holder; the indicator is handled in
     * onBindViewHolder.
     */
    static class MarkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;
        TextView url_tv;

        MarkViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            url_tv = itemView.findViewById(R.id.url_tv);
        }
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView folder_tv;

        FolderViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            folder_tv = itemView.findViewById(R.id.folder_tv);
        }
    }

    /**
     * Checks a smaller set of URL prefixes in order, and the first match wins. Any URL that
     * matches none of them, including one that MarkAdapter would map to an icon, gets the default
     * drawable.
     */
    private Drawable getMarkDrawable(String url) {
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
}
