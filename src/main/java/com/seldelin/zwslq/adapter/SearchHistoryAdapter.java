/*
 * Shows a list of SearchHistory entries as rows of text. A tap on a row becomes a
 * SearchHistoryClickEvent carrying that row's search content, posted on the default EventBus, so
 * the adapter holds no reference to whoever handles it. The list comes from outside through
 * setList, which redraws every row.
 */
package com.seldelin.zwslq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.SearchHistory;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.event.SearchHistoryClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private List<SearchHistory> list;

    /**
     * Keeps the caller's list itself, so later changes to that list appear only after another
     * notify call.
     */
    public void setList(List<SearchHistory> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name_tv.setText(list.get(position).getSearch_content());
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content is read from the list when the tap happens, not when the row is
                // bound.
                EventBus.getDefault().post(new SearchHistoryClickEvent(list.get(position).getSearch_content()));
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
        TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            item_layout = itemView.findViewById(R.id.item_layout);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }
}
