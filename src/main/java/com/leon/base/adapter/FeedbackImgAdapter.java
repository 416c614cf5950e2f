/*
 * RecyclerView adapter for the feedback image list. Each entry is either an image path, loaded
 * with GlideLoader, or the literal string "add", shown as an add button. The adapter never edits
 * the list: taps are posted on EventBus as AddImageEvent or RemoveImageEvent, and the screen that
 * owns the list changes it and passes it back through setList.
 */
package com.leon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.R;
import com.leon.base.event.AddImageEvent;
import com.leon.base.event.RemoveImageEvent;
import com.leon.base.utils.GlideLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 意见反馈图片：图片路径加上"add"添加格，点击通过事件告诉页面
 */
public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public FeedbackImgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if ("add".equals(list.get(position))) {
            holder.fb_iv.setImageResource(android.R.drawable.ic_input_add);
            holder.remove_iv.setVisibility(View.GONE);
            holder.fb_iv.setOnClickListener(v -> EventBus.getDefault().post(new AddImageEvent()));
        } else {
            new GlideLoader().loadImage(holder.fb_iv, list.get(position));
            holder.remove_iv.setVisibility(View.VISIBLE);
            // The click listener must be cleared because holders are recycled; a holder that last
            // showed the add entry would otherwise still post AddImageEvent.
            holder.fb_iv.setOnClickListener(null);
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after rows shift.
            holder.remove_iv.setOnClickListener(v -> EventBus.getDefault().post(new RemoveImageEvent(holder.getAdapterPosition())));
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setList the list is null, which counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView fb_iv;
        ImageView remove_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fb_iv = itemView.findViewById(R.id.fb_iv);
            remove_iv = itemView.findViewById(R.id.remove_iv);
        }
    }
}
