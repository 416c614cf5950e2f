/*
 * Fills a menu dialog's RecyclerView with HomeMenuEntity rows, each showing an icon and a name. A
 * tap reports only the row position to the listener given at construction, so the caller maps that
 * position back to its own list.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.zwslq.R;
import com.seldelin.zwslq.entity.HomeMenuEntity;
import com.seldelin.zwslq.listener.OnHomeMenuDialogAdapterListener;

import java.util.List;

public class MenuDialogAdapter extends RecyclerView.Adapter<MenuDialogAdapter.ViewHolder> {

    /**
     * Used to resolve each entry's icon resource id.
     */
    private Context context;
    private List<HomeMenuEntity> list;
    /**
     * May be null, in which case taps do nothing.
     */
    private OnHomeMenuDialogAdapterListener onHomeMenuDialogAdapterListener;

    public MenuDialogAdapter(Context context, OnHomeMenuDialogAdapterListener onHomeMenuDialogAdapterListener) {
        this.context = context;
        this.onHomeMenuDialogAdapterListener = onHomeMenuDialogAdapterListener;
    }

    /**
     * Replaces the list and redraws every row; null leaves the menu empty.
     */
    public void setList(List<HomeMenuEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Removes any colour filter left on the recycled ImageView before the new icon is set.
        holder.menu_iv.clearColorFilter();
        // getIcon_id is treated as a drawable resource id and resolved through this adapter's
        // context.
        holder.menu_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon_id()));
        holder.menu_tv.setText(list.get(position).getName());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeMenuDialogAdapterListener != null) {
                    // Passes the position captured when this row was bound, not the entity itself.
                    onHomeMenuDialogAdapterListener.onMenuClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Views are found once by id and reused for every entry this holder shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        ImageView menu_iv;
        TextView menu_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            menu_iv = itemView.findViewById(R.id.menu_iv);
            menu_tv = itemView.findViewById(R.id.menu_tv);
        }
    }
}
