/*
 * Shows home page shortcuts from a Shortcuts list as tiles with a bitmap icon and a name; a tap
 * opens BrowserActivity with the shortcut's URL and name. Calling setList replaces the data and
 * redraws.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.Shortcuts;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.activity.BrowserActivity;

import java.util.List;

/**
 * 首页快捷菜单
 */
public class HomeShortcutsAdapter extends RecyclerView.Adapter<HomeShortcutsAdapter.ViewHolder> {

    private Context context;
    private List<Shortcuts> list;

    /**
     * The context decodes icon resources and starts the browser activity.
     */
    public HomeShortcutsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Shortcuts> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeShortcutsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item's XML layout parameters,
        // while RecyclerView does the attaching itself.
        return new HomeShortcutsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shortcuts, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeShortcutsAdapter.ViewHolder holder, final int position) {
        // Clearing the tint and color filter before setting the bitmap makes the icon show in its
        // own colours, whatever a recycled view carried before.
        ImageViewCompat.setImageTintList(holder.icon_iv, null);
        holder.icon_iv.clearColorFilter();
        // The icon id is a drawable resource that is decoded to a bitmap on each bind.
        holder.icon_iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), list.get(position).getIcon_id()));
        holder.name_tv.setText(list.get(position).getName());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("search_url",list.get(position).getUrl());
                // Unlike the menu tiles, shortcuts also pass their name as search_text.
                intent.putExtra("search_text",list.get(position).getName());
                intent.putExtra("search_type", 2);
                // NEW_TASK allows starting the activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no tiles.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }
}
