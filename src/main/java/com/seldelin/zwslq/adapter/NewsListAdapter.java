/*
 * Shows news items in one of three layouts: text only, one picture, or three pictures. The layout
 * depends on the show-pictures preference and on which thumbnail URLs an item has. The preference
 * is read once at construction and re-read by refreshShowImage, which redraws only when the value
 * changed. Images load through Glide, and a tap reports only the row position to an optional
 * listener.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.entity.News;
import com.seldelin.zwslq.listener.OnNewsListAdapterListener;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type codes exist only inside this adapter; getItemViewType returns them and
     * onCreateViewHolder maps them to layouts.
     */
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_PICS = 3;

    private List<News> list;

    private Context context;

    /**
     * Cached preference; while it is false, every row uses the text layout whatever thumbnails
     * exist.
     */
    private boolean showImage;

    private OnNewsListAdapterListener onNewsListAdapterListener;

    public NewsListAdapter(Context context) {
        this.context = context;
        this.showImage = BrowserSPUtils.getInstance().getWebShowPic();
    }

    /**
     * Replaces the list and redraws every row; a null list shows nothing.
     */
    public void setList(List<News> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Comparing first skips a full redraw when the stored preference has not changed. When it has,
     * the redraw makes getItemViewType pick new layouts for every row.
     */
    public void refreshShowImage() {
        boolean newShowImage = BrowserSPUtils.getInstance().getWebShowPic();
        if (showImage != newShowImage) {
            showImage = newShowImage;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code gets its own layout; getItemViewType returns only these three codes.
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list_text, parent, false));
        } else if (viewType == TYPE_PIC) {
            return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list_pic, parent, false));
        } else if (viewType == TYPE_PICS) {
            return new PicsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list_pics, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These are separate ifs, but a holder is an instance of only one of the three classes, so
        // exactly one block runs.
        if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            viewHolder.title_tv.setText(list.get(position).getTitle());
            viewHolder.source_tv.setText(list.get(position).getAuthor_name());
            viewHolder.date_tv.setText(list.get(position).getDate());
            // Each bind installs a new NewsClick holding this row's position.
            viewHolder.item_layout.setOnClickListener(new NewsClick(position));
        }

        if (holder instanceof PicViewHolder) {
            PicViewHolder viewHolder = (PicViewHolder) holder;
            viewHolder.title_tv.setText(list.get(position).getTitle());
            viewHolder.source_tv.setText(list.get(position).getAuthor_name());
            viewHolder.date_tv.setText(list.get(position).getDate());
            // The single-picture layout shows only the first thumbnail.
            Glide.with(context).load(list.get(position).getThumbnail_pic_s()).into(viewHolder.news_iv);
            viewHolder.item_layout.setOnClickListener(new NewsClick(position));
        }

        if (holder instanceof PicsViewHolder) {
            PicsViewHolder viewHolder = (PicsViewHolder) holder;
            viewHolder.title_tv.setText(list.get(position).getTitle());
            viewHolder.source_tv.setText(list.get(position).getAuthor_name());
            viewHolder.date_tv.setText(list.get(position).getDate());
            // The first thumbnail is always present here, because getItemViewType returns the
            // three-picture type only when it is non-empty.
            Glide.with(context).load(list.get(position).getThumbnail_pic_s()).into(viewHolder.news_1_iv);
            // An empty second or third URL clears that ImageView, so a recycled holder does not keep
            // the image of the last item that used it.
            if (!TextUtils.isEmpty(list.get(position).getThumbnail_pic_s02())) {
                Glide.with(context).load(list.get(position).getThumbnail_pic_s02()).into(viewHolder.news_2_iv);
            } else {
                Glide.with(context).clear(viewHolder.news_2_iv);
            }
            if (!TextUtils.isEmpty(list.get(position).getThumbnail_pic_s03())) {
                Glide.with(context).load(list.get(position).getThumbnail_pic_s03()).into(viewHolder.news_3_iv);
            } else {
                Glide.with(context).clear(viewHolder.news_3_iv);
            }
            viewHolder.item_layout.setOnClickListener(new NewsClick(position));
        }
    }

    /**
     * Case example: first "a", second and third empty gives TYPE_PIC. First "a" with only the
     * third "c" gives TYPE_PICS. First empty with second "b" reaches the final else and gives
     * TYPE_TEXT. TextUtils.isEmpty counts null as empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (!showImage) {
            return TYPE_TEXT;
        }
        if (TextUtils.isEmpty(list.get(position).getThumbnail_pic_s()) && TextUtils.isEmpty(list.get(position).getThumbnail_pic_s02()) && TextUtils.isEmpty(list.get(position).getThumbnail_pic_s03())) {
            return TYPE_TEXT;
        } else if (!TextUtils.isEmpty(list.get(position).getThumbnail_pic_s()) && TextUtils.isEmpty(list.get(position).getThumbnail_pic_s02()) && TextUtils.isEmpty(list.get(position).getThumbnail_pic_s03())) {
            return TYPE_PIC;
        } else if (!TextUtils.isEmpty(list.get(position).getThumbnail_pic_s()) && (!TextUtils.isEmpty(list.get(position).getThumbnail_pic_s02()) || !TextUtils.isEmpty(list.get(position).getThumbnail_pic_s03()))) {
            return TYPE_PICS;
        } else {
            // Without a first thumbnail no picture layout fits; fall back to text
            return TYPE_TEXT;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Optional; NewsClick checks it at tap time, so a listener set after binding is still used.
     */
    public void setOnNewsListAdapterListener(OnNewsListAdapterListener onNewsListAdapterListener) {
        this.onNewsListAdapterListener = onNewsListAdapterListener;
    }

    /**
     * Holds the position given at bind and passes it to the listener when tapped.
     */
    private class NewsClick implements View.OnClickListener {

        private int position;

        public NewsClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onNewsListAdapterListener != null) {
                onNewsListAdapterListener.onNewsListClick(position);
            }
        }
    }

    /**
     * Layout for items with a first thumbnail plus a second or third one, with three image slots.
     */
    static class PicsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        TextView title_tv;
        TextView source_tv;
        TextView date_tv;
        ImageView news_1_iv;
        ImageView news_2_iv;
        ImageView news_3_iv;

        public PicsViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            source_tv = itemView.findViewById(R.id.source_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            news_1_iv = itemView.findViewById(R.id.news_1_iv);
            news_2_iv = itemView.findViewById(R.id.news_2_iv);
            news_3_iv = itemView.findViewById(R.id.news_3_iv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Single-picture layout; news_iv is a NiceImageView from the imported library, used here as
     * the Glide target.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        TextView title_tv;
        TextView source_tv;
        TextView date_tv;
        NiceImageView news_iv;

        public PicViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            source_tv = itemView.findViewById(R.id.source_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            news_iv = itemView.findViewById(R.id.news_iv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Used for items with no usable thumbnail or whenever pictures are switched off.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;

        TextView title_tv;
        TextView source_tv;
        TextView date_tv;

        public TextViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.title_tv);
            source_tv = itemView.findViewById(R.id.source_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }
}
