/*
 * Shows file manager entries as rows of an icon and a name in a RecyclerView, reading each row's
 * icon resource id and name from FileManagerEntity. The list is handed in through setList, and a
 * tap on any row starts FileActivity with the same intent, whichever entry was tapped.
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

import com.seldelin.zwslq.R;
import com.seldelin.zwslq.entity.FileManagerEntity;

import java.util.List;

/**
 * 管理器
 */
public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.ViewHolder> {

    private Context context;
    private List<FileManagerEntity> list;

    /**
     * The stored context resolves drawable resources when binding and starts the activity on tap.
     */
    public FileManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference and does not call notifyDataSetChanged, so rows already on screen
     * change only after some other refresh of the adapter.
     */
    public void setList(List<FileManagerEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public FileManagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileManagerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manager, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileManagerAdapter.ViewHolder holder, int position) {
        holder.icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon_id()));
        holder.name_tv.setText(list.get(position).getName());
        // The click handler does not use the position, so every entry opens FileActivity in the
        // same way.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FileActivity.class);
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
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
