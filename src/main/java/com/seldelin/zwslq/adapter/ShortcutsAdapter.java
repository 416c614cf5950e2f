/*
 * Renders Shortcuts entries as icon-plus-name cells and routes taps onto the default EventBus.
 * Each icon is decoded from the drawable resource id the entry holds. A tap on the special entry
 * posts ShowShortcutsDialogEvent, and a tap on any other entry posts ShortcutsDeleteEvent with
 * that entry, leaving both deleting and showing the dialog to subscribers. The Context from the
 * constructor is used only to reach resources, and the list arrives through setList.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.model.Shortcuts;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.event.ShortcutsDeleteEvent;
import com.seldelin.zwslq.event.ShowShortcutsDialogEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortcutsAdapter extends RecyclerView.Adapter<ShortcutsAdapter.ViewHolder> {

    private Context context;
    private List<Shortcuts> list;

    public ShortcutsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list as is and redraws every cell.
     */
    public void setList(List<Shortcuts> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcuts, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Tint and colour filter are cleared on each bind because holders are reused, and a tint
        // left on the view from earlier would otherwise cover this entry's bitmap.
        ImageViewCompat.setImageTintList(holder.icon_iv, null);
        holder.icon_iv.clearColorFilter();
        // The bitmap is decoded again from the entry's icon_id every time a cell is bound.
        holder.icon_iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), list.get(position).getIcon_id()));
        holder.name_tv.setText(list.get(position).getName());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index 999 marks the entry that opens the shortcuts dialog
                if (list.get(position).getIndex() == 999) {
                    EventBus.getDefault().post(new ShowShortcutsDialogEvent());
                } else {
                    // The entry object itself is sent, so a subscriber receives the same instance
                    // that sits in this adapter's list.
                    EventBus.getDefault().post(new ShortcutsDeleteEvent(list.get(position)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setList is called.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        ImageView icon_iv;
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.item_layout);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }
}
