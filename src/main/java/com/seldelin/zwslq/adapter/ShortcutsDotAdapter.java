/*
 * Draws a row of page dots, one per ShortcutsDot. The dot flagged current gets shape_dot_2797fd
 * and the others get shape_dot_dedede. updateCurrentIndex moves that flag so exactly one dot is
 * current, then redraws the whole row.
 */
package com.seldelin.zwslq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.zwslq.R;
import com.seldelin.zwslq.model.ShortcutsDot;

import java.util.List;

public class ShortcutsDotAdapter extends RecyclerView.Adapter<ShortcutsDotAdapter.ViewHolder> {

    private Context context;
    private List<ShortcutsDot> list;

    public ShortcutsDotAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ShortcutsDot> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Needs setList to have been called first and currentIndex to be between 0 and size minus 1.
     * With three dots and currentIndex 2, the first two are cleared, the third is flagged, and
     * every dot is rebound.
     */
    public void updateCurrentIndex(int currentIndex) {
        for (ShortcutsDot shortcutsDot : list) {
            shortcutsDot.setCurrent(false);
        }
        list.get(currentIndex).setCurrent(true);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcuts_dot, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The drawable is chosen from the isCurrent flag alone, so the flags on the list items are
        // the only state behind the display.
        holder.dot_view.setBackground(context.getResources().getDrawable(list.get(position).isCurrent() ? R.drawable.shape_dot_2797fd : R.drawable.shape_dot_dedede));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View dot_view;

        public ViewHolder(View itemView) {
            super(itemView);

            dot_view = itemView.findViewById(R.id.dot_view);
        }
    }
}
