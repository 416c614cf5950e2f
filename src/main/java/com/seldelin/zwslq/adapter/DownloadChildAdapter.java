/*
 * Shows the files inside one download group, and each row has a cover, a name and a size text. The
 * cover depends on the file type: images are loaded from their path through Glide, with GIFs
 * decoded as animations, audio and APK files get fixed icons, and other types get no cover.
 * DownloadParentAdapter creates one instance for each parent holder and feeds it that group's list
 * on every bind.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.base.browser.model.BFile;
import com.leon.base.browser.utils.BFileUtils;
import com.seldelin.zwslq.R;

import java.util.List;

public class DownloadChildAdapter extends RecyclerView.Adapter<DownloadChildAdapter.ViewHolder> {

    private Context context;
    private List<BFile> list;

    public DownloadChildAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row keep the layout size set in its
        // XML, while RecyclerView does the attaching.
        return new DownloadChildAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download_child, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Type 4 loads the file path as an image. Types 6 and 7 use fixed icons. Any other type
        // has no cover. A pending load of the holder's previous row is cleared first.
        Glide.with(context).clear(viewHolder.cover_iv);
        switch (list.get(position).getType()) {
            case BFileUtils.TYPE_IMAGE:
                // Only the all-lowercase and all-uppercase spellings count as animated, so a path
                // ending in "a.Gif" goes through the plain load below.
                if (list.get(position).getPath().endsWith("gif") || list.get(position).getPath().endsWith("GIF")) {
                    // asGif makes Glide decode the file as an animated drawable instead of a
                    // single still frame.
                    Glide.with(context).asGif().load(list.get(position).getPath()).into(viewHolder.cover_iv);
                } else {
                    Glide.with(context).load(list.get(position).getPath()).into(viewHolder.cover_iv);
                }
                break;
            case BFileUtils.TYPE_AUDIO:
                viewHolder.cover_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_audio));
                break;
            case BFileUtils.TYPE_APK:
                viewHolder.cover_iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_apk));
                break;
            default:
                // Setting null explicitly stops a recycled holder from showing a fixed icon left
                // over from an audio or APK row.
                viewHolder.cover_iv.setImageDrawable(null);
                break;
        }
        viewHolder.name_tv.setText(list.get(position).getName());
        viewHolder.size_tv.setText(list.get(position).getFile_size());
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover_iv;
        TextView name_tv, size_tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            cover_iv = view.findViewById(R.id.cover_iv);
            name_tv = view.findViewById(R.id.name_tv);
            size_tv = view.findViewById(R.id.size_tv);
        }
    }

}
