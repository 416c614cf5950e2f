/*
 * Shows a mixed list of bookmarks and bookmark folders, and picks a row layout from each BFile's
 * type. Folder rows show only a name. Bookmark rows show an icon chosen by matching the URL
 * against a fixed set of prefixes, plus the name and the URL. Taps and long presses are not
 * handled here: they are posted on the default EventBus, a tap as a click event carrying the name
 * and URL and a long press as a remove event carrying the row position, and subscribers act on
 * them. setList keeps the caller's list by reference.
 */
package com.seldelin.zwslq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.event.BookMarkerClickEvent;
import com.seldelin.zwslq.event.BookMarkerRemoveEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookMarkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to load icon drawables for bookmark rows.
     */
    private Context context;
    private List<BFile> list;

    public BookMarkerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType is the value from getItemViewType, which is the BFile's own type, so TYPE_MARK
        // entries get the bookmark layout and TYPE_MARK_FOLDER entries get the folder layout.
        switch (viewType) {
            case BFileUtils.TYPE_MARK:
                viewHolder = new MarkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_book_marker, null, false));
                break;
            case BFileUtils.TYPE_MARK_FOLDER:
                viewHolder = new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mark_folder, null, false));
                break;
        }
        return viewHolder;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The branch is chosen by holder class rather than by the type value, and a folder row
        // gets only its name set.
        if (viewHolder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
            folderViewHolder.folder_tv.setText(list.get(position).getName());
        }
        if (viewHolder instanceof MarkViewHolder) {
            MarkViewHolder markViewHolder = (MarkViewHolder) viewHolder;

            // Prefixes are tried in order with startsWith, so the first match wins. Scheme and
            // host must match exactly: an http URL, or one on a different subdomain, falls through
            // to the default icon. getUrl must not be null for bookmark rows, because startsWith
            // is called on it.
            if (list.get(position).getUrl().startsWith("https://xw.qq.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_tx));
            } else if (list.get(position).getUrl().startsWith("https://www.zhihu.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_zh));
            } else if (list.get(position).getUrl().startsWith("https://s.weibo.com")
                    || list.get(position).getUrl().startsWith("https://m.weibo.cn")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_xl));
            } else if (list.get(position).getUrl().startsWith("https://m.bilibili.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_bl));
            } else if (list.get(position).getUrl().startsWith("https://www.baidu.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baidu));
            } else if (list.get(position).getUrl().startsWith("https://www.douyin.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_dy));
            } else if (list.get(position).getUrl().startsWith("https://www.douban.com")
                    || list.get(position).getUrl().startsWith("https://m.douban.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_db));
            } else if (list.get(position).getUrl().startsWith("https://www.xiaohongshu.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_hot_xhs));
            } else if (list.get(position).getUrl().startsWith("https://chat.deepseek.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_ds));
            } else if (list.get(position).getUrl().startsWith("https://xinghuo.xfyun.cn")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_xh));
            } else if (list.get(position).getUrl().startsWith("https://www.doubao.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_db));
            } else if (list.get(position).getUrl().startsWith("https://www.kimi.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_kimi));
            } else if (list.get(position).getUrl().startsWith("https://yuanbao.tencent.com")) {
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_like_yb));
            } else {
                // A URL that matches no prefix gets the default icon, which also replaces any icon
                // a recycled holder still showed.
                markViewHolder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_default));
            }
            markViewHolder.name_tv.setText(list.get(position).getName());
            markViewHolder.url_tv.setText(list.get(position).getUrl());

            markViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The name and URL are read from the list when the tap happens, not at bind
                    // time, so the event carries whatever entry sits at the captured position at
                    // that moment.
                    EventBus.getDefault().post(new BookMarkerClickEvent(list.get(position).getName(), list.get(position).getUrl()));
                }
            });

            markViewHolder.item_layout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    // Only the index is posted, so the receiver has to resolve it against the same
                    // list this adapter holds.
                    EventBus.getDefault().post(new BookMarkerRemoveEvent(position));
                    // Returning true consumes the long press, so the click handler does not also
                    // fire for it.
                    return true;
                }
            });
        }
    }

    public int getItemViewType(int position) {
        // The row type is the BFile's type field, so it must be one of the values
        // onCreateViewHolder handles.
        return list.get(position).getType();
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the four views of a bookmark row. They are looked up once for each inflated row and
     * reused on every rebind.
     */
    static class MarkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;
        TextView url_tv;

        public MarkViewHolder(@NonNull View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            icon_iv = view.findViewById(R.id.icon_iv);
            name_tv = view.findViewById(R.id.name_tv);
            url_tv = view.findViewById(R.id.url_tv);
        }
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView folder_tv;

        public FolderViewHolder(@NonNull View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            folder_tv = view.findViewById(R.id.folder_tv);
        }
    }

}
