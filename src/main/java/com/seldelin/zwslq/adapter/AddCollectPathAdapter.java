/*
 * Lists BFile entries by name and keeps a single selection among them. The selection lives in each
 * BFile's selected flag inside the caller's list, which setList stores by reference, so the caller
 * sees every change. A tap clears the flag on all entries, sets it on the tapped one, rebinds
 * every row so the colors follow, and then hands the position to the optional listener. Selected
 * rows are drawn in one fixed color and the rest in the theme's text color.
 */
package com.seldelin.zwslq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.BFile;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.listener.OnAddCollectPathAdapterListener;

import java.util.List;

public class AddCollectPathAdapter extends RecyclerView.Adapter<AddCollectPathAdapter.ViewHolder> {

    /**
     * Needed for resources and theme attributes when the row colors are picked.
     */
    private Context context;
    private List<BFile> list;
    private OnAddCollectPathAdapterListener onAddCollectPathAdapterListener;

    public AddCollectPathAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public AddCollectPathAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new AddCollectPathAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_collect_path, null, false));
    }

    public void onBindViewHolder(@NonNull AddCollectPathAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.path_tv.setText(list.get(position).getName());
        // The color is set on every bind because a recycled holder would otherwise keep the color
        // of the row it showed before.
        viewHolder.path_tv.setTextColor(resolvePathTextColor(list.get(position).isSelected()));
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing every flag before setting one keeps at most one entry selected, even if
                // the list arrived with several flags set.
                for (BFile file : list) {
                    file.setSelected(false);
                }
                list.get(position).setSelected(true);
                // A full refresh is used because the previously selected row can be anywhere in
                // the list and also needs its color reset.
                notifyDataSetChanged();
                if (onAddCollectPathAdapterListener != null) {
                    onAddCollectPathAdapterListener.onAddCollectPathSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null, and the adapter shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnAddCollectPathAdapterListener(OnAddCollectPathAdapterListener onAddCollectPathAdapterListener) {
        this.onAddCollectPathAdapterListener = onAddCollectPathAdapterListener;
    }

    private int resolvePathTextColor(boolean selected) {
        if (selected) {
            return context.getResources().getColor(R.color.color_1577f6);
        }

        // When the theme gives no value for text_color, getColor falls back to color_101010.
        // recycle hands the array back to the system, so it must not be read after that.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{com.leon.base.R.attr.text_color});
        int textColor = typedArray.getColor(0, context.getResources().getColor(R.color.color_101010));
        typedArray.recycle();
        return textColor;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView path_tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            path_tv = view.findViewById(R.id.path_tv);
        }
    }

}
