/*
 * Shows downloads grouped by date. Each row is a Download with a date label and a nested vertical
 * RecyclerView that lists that date's files through DownloadChildAdapter. The inner list and its
 * adapter are built once for each holder and then reused, so rebinding a recycled row only swaps
 * the child adapter's list. Each inner list also asks its parents not to intercept move gestures,
 * which keeps touch handling with the inner list while a finger moves inside it.
 */
package com.seldelin.zwslq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.browser.model.Download;
import com.seldelin.zwslq.R;

import java.util.List;

public class DownloadParentAdapter extends RecyclerView.Adapter<DownloadParentAdapter.ViewHolder> {

    private Context context;
    private List<Download> list;

    public DownloadParentAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Download> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DownloadParentAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download_parent, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.date_tv.setText(list.get(position).getDate());
        // A null adapter marks a freshly created holder. Recycled holders already carry their
        // layout manager and child adapter, so this setup runs once per holder rather than once
        // per bind.
        if (viewHolder.recycler_view.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            viewHolder.recycler_view.setLayoutManager(manager);
            viewHolder.adapter = new DownloadChildAdapter(context);
            viewHolder.recycler_view.setAdapter(viewHolder.adapter);
        }
        // This runs on every bind, so a reused holder drops the previous date's files. setList
        // then redraws the child list in full.
        viewHolder.adapter.setList(list.get(position).getList());
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date_tv;
        RecyclerView recycler_view;
        /**
         * The child adapter owned by this holder, kept so binding can reach it without casting
         * recycler_view.getAdapter().
         */
        DownloadChildAdapter adapter;

        public ViewHolder(@NonNull View view) {
            super(view);
            date_tv = view.findViewById(R.id.date_tv);
            recycler_view = view.findViewById(R.id.recycler_view);
            // Registered in the constructor, so it is added exactly once per holder no matter how
            // often the holder is rebound.
            recycler_view.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // 滑动时禁止父视图拦截触摸事件
                    if (e.getAction() == MotionEvent.ACTION_MOVE) {
                        // The request goes to the inner list's direct parent and is passed on up
                        // the view tree, so ancestors such as the outer list stop intercepting for
                        // the rest of the current gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false never claims the event here, so the inner list still scrolls
                    // and handles it as usual.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }
    }

}
