/*
 * Adapter for a list of BFile entries that picks one of two row layouts from each entry's type.
 * Folders use the directory layout and every other type uses the file layout. setList stores the
 * caller's list by reference and redraws all rows, and a null list counts as empty.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.seldelin.zwslq.R;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BFile> list;

    public FileAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than TYPE_FOLDER falls into the file layout, so an unknown type still
        // gets a holder.
        if (viewType == BFileUtils.TYPE_FOLDER) {
            viewHolder = new FileAdapter.DirectoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_directory, null, false));
        } else {
            viewHolder = new FileAdapter.FileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_file, null, false));
        }
        return viewHolder;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof FileAdapter.FileViewHolder) {
            FileAdapter.FileViewHolder fileViewHolder = (FileAdapter.FileViewHolder) viewHolder;
        }
        if (viewHolder instanceof FileAdapter.DirectoryViewHolder) {
            FileAdapter.DirectoryViewHolder directoryViewHolder = (FileAdapter.DirectoryViewHolder) viewHolder;
        }
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public int getItemViewType(int position) {
        // The view type is the BFile's own type value, which RecyclerView passes straight to
        // onCreateViewHolder as viewType.
        return list.get(position).getType();
    }

    /**
     * Holder for every non-folder row. It keeps only the inflated view.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        public FileViewHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Holder for folder rows, created when viewType equals TYPE_FOLDER.
     */
    static class DirectoryViewHolder extends RecyclerView.ViewHolder {
        public DirectoryViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
