/*
 * Lists download folders, one row per BFile showing its name, item count and time text, and
 * reports taps back through OnFolderAdapterListener as a list index. Calling setList replaces the
 * data and redraws every row. The owner registers the listener and maps the index back to its own
 * list.
 */
package com.seldelin.zwslq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnFolderAdapterListener;

import java.util.List;

/**
 * 下载管理文件夹
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    /**
     * Optional; while it is unset, taps on a folder row do nothing.
     */
    private OnFolderAdapterListener folderAdapterListener;

    private List<BFile> list;

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_folder, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderAdapter.ViewHolder holder, final int position) {
        holder.name_tv.setText(list.get(position).getName());
        // The count is an int, so it is turned into a string; passing the int straight to setText
        // would make TextView treat it as a string resource id.
        holder.count_tv.setText(String.valueOf(list.get(position).getCount()));
        holder.date_tv.setText(list.get(position).getTime());

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderAdapterListener != null) {
                    // Passes the position captured when the row was bound, not the BFile itself,
                    // so the receiver must index into the same list it gave to setList.
                    folderAdapterListener.onFolderSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnFolderAdapterListener(OnFolderAdapterListener folderAdapterListener) {
        this.folderAdapterListener = folderAdapterListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView name_tv;
        TextView count_tv;
        TextView date_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
            count_tv = itemView.findViewById(R.id.count_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
        }
    }
}
