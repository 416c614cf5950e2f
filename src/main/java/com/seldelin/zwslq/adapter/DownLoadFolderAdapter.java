/*
 * Shows download folders, and each row gives a BFile's name, its count as text and its time
 * string. The adapter does not act on taps itself. It passes the tapped row's position to an
 * optional OnDownloadFolderAdapterListener, and the receiver maps that index back onto its own
 * list. setList stores the caller's list and redraws all rows.
 */
package com.seldelin.zwslq.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnDownloadFolderAdapterListener;

import java.util.List;

public class DownLoadFolderAdapter extends RecyclerView.Adapter<DownLoadFolderAdapter.ViewHolder> {

    /**
     * Null until setList runs, and getItemCount treats that as zero rows.
     */
    private List<BFile> list;
    private OnDownloadFolderAdapterListener onDownloadFolderAdapterListener;

    public DownLoadFolderAdapter() {
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public DownLoadFolderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DownLoadFolderAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download_folder, null, false));
    }

    public void onBindViewHolder(@NonNull DownLoadFolderAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.name_tv.setText(list.get(position).getName());
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        viewHolder.count_tv.setText(String.valueOf(list.get(position).getCount()));
        viewHolder.date_tv.setText(list.get(position).getTime());
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener field is read at click time, not when the handler is created, so a
                // listener set after binding still receives taps.
                if (onDownloadFolderAdapterListener != null) {
                    onDownloadFolderAdapterListener.onFolderSelect(position);
                }
            }
        });
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnDownloadFolderAdapterListener(OnDownloadFolderAdapterListener onDownloadFolderAdapterListener) {
        this.onDownloadFolderAdapterListener = onDownloadFolderAdapterListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView name_tv;
        TextView count_tv;
        TextView date_tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            name_tv = view.findViewById(R.id.name_tv);
            count_tv = view.findViewById(R.id.count_tv);
            date_tv = view.findViewById(R.id.date_tv);
        }
    }

}
