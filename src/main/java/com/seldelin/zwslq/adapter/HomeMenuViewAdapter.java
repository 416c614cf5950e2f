/*
 * Shows home page menu sites from a BFile list as tiles with an icon and a name; tapping a tile
 * opens BrowserActivity on that entry's URL. Four known site names map to bundled icons, and any
 * other name gets a text badge built from its first character instead. Calling setList replaces
 * the data and redraws the grid.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.activity.BrowserActivity;

import java.util.List;

/**
 * 首页菜单
 */
public class HomeMenuViewAdapter extends RecyclerView.Adapter<HomeMenuViewAdapter.ViewHolder> {

    private Context context;
    private List<BFile> list;

    public HomeMenuViewAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeMenuViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeMenuViewAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu_view, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuViewAdapter.ViewHolder holder, final int position) {
        // Matches on the exact display name, so a differently spelled entry falls through to the
        // default badge; the name must be non-null for the switch.
        switch (list.get(position).getName()) {
            case "知乎":
                holder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_zhihu));
                // Each branch sets the visibility of both the image and the badge, because holders
                // are recycled and a tile that showed a badge before must hide it now.
                holder.icon_iv.setVisibility(View.VISIBLE);
                holder.icon_tv.setVisibility(View.GONE);
                break;
            case "微博":
                holder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_weibo));
                holder.icon_iv.setVisibility(View.VISIBLE);
                holder.icon_tv.setVisibility(View.GONE);
                break;
            case "Bilibili":
                holder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bilibili));
                holder.icon_iv.setVisibility(View.VISIBLE);
                holder.icon_tv.setVisibility(View.GONE);
                break;
            case "腾讯网":
                holder.icon_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tencent));
                holder.icon_iv.setVisibility(View.VISIBLE);
                holder.icon_tv.setVisibility(View.GONE);
                break;
            default:
                // Uses the first character of the name as a letter badge, so the name must be
                // non-empty; a name starting with G, for example, shows G.
                holder.icon_tv.setText(String.valueOf(list.get(position).getName().charAt(0)));
                holder.icon_iv.setVisibility(View.GONE);
                holder.icon_tv.setVisibility(View.VISIBLE);
                break;
        }
        holder.name_tv.setText(list.get(position).getName());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrowserActivity.class);
                // The URL is read from the list at tap time, at the position captured when the
                // tile was bound.
                intent.putExtra("search_url", list.get(position).getUrl());
                // Search type 2 is the same value HomeShortcutsAdapter sends for its entries.
                intent.putExtra("search_type", 2);
                // NEW_TASK lets the start succeed even when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero tiles.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        ImageView icon_iv;
        TextView icon_tv;
        TextView name_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            icon_tv = itemView.findViewById(R.id.icon_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }
}
