/*
 * Lists Shortcuts entries in a dialog with an operate icon that reflects each entry's status:
 * status 0 shows icon_shortcuts_jia, and any other value shows icon_shortcuts_ok. Tapping the icon
 * of an entry with status 0 sets it to 1, writes the change through DBUtils, redraws that one cell
 * and then calls the listener's onShortcutsAddHome. A tap on an entry with any other status does
 * nothing. The entry changed is the one in the list passed to setList, so the caller's list sees
 * the new status too.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.Shortcuts;
import com.leon.base.utils.DBUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnShortcutsDialogAdapterListener;

import java.util.List;

public class ShortcutsDialogAdapter extends RecyclerView.Adapter<ShortcutsDialogAdapter.ViewHolder> {

    private Context context;
    private OnShortcutsDialogAdapterListener onShortcutsDialogAdapterListener;
    private List<Shortcuts> list;

    /**
     * The listener may be null; the click handler checks for that before calling it.
     */
    public ShortcutsDialogAdapter(Context context, OnShortcutsDialogAdapterListener onShortcutsDialogAdapterListener) {
        this.context = context;
        this.onShortcutsDialogAdapterListener = onShortcutsDialogAdapterListener;
    }

    public void setList(List<Shortcuts> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the item root take RecyclerView layout
        // params while RecyclerView does the attaching itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcuts_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both image views are reset on each bind since holders are reused, and a tint or filter
        // left from an earlier bind would otherwise show over this entry.
        ImageViewCompat.setImageTintList(holder.icon_iv, null);
        ImageViewCompat.setImageTintList(holder.operate_iv, null);
        holder.icon_iv.clearColorFilter();
        holder.operate_iv.clearColorFilter();
        holder.icon_iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), list.get(position).getIcon_id()));
        holder.name_tv.setText(list.get(position).getName());
        holder.operate_iv.setImageResource(list.get(position).getStatus() == 0 ? R.mipmap.icon_shortcuts_jia : R.mipmap.icon_shortcuts_ok);
        holder.operate_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the step from 0 to 1 happens here; this adapter never sets an entry back to
                // 0. The status is changed before the database call so updateShortcutsStatus
                // receives the new value, and notifyItemChanged rebinds just this cell, which
                // swaps the icon.
                if (list.get(position).getStatus() == 0) {
                    list.get(position).setStatus(1);
                    DBUtils.getInstance().updateShortcutsStatus(list.get(position));
                    notifyItemChanged(position);

                    if (onShortcutsDialogAdapterListener != null) {
                        onShortcutsDialogAdapterListener.onShortcutsAddHome();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon_iv;
        TextView name_tv;
        ImageView operate_iv;

        public ViewHolder(View itemView) {
            super(itemView);

            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            operate_iv = itemView.findViewById(R.id.operate_iv);
        }
    }
}
