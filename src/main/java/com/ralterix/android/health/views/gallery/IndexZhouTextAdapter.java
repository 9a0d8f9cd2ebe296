package com.ralterix.android.health.views.gallery;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import picker.SelectionListener;
import picker.ZhouItem;

/** Horizontal value ruler: one text per value, the picked one highlighted; a tap picks it. */
public final class IndexZhouTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ZhouItem> items = new ArrayList<>();
    public SelectionListener listener;
    public int selected = -1;

    public IndexZhouTextAdapter(List<ZhouItem> items, SelectionListener listener) {
        this.items.addAll(items);
        this.listener = listener;
    }

    /** Index of the item with this value, or -1. */
    public final int indexOf(int value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).value == value) return i;
        }
        return -1;
    }

    public final void select(int position) {
        if (position < 0 || position >= items.size()) return;
        int old = selected;
        selected = position;
        if (old >= 0) notifyItemChanged(old);
        notifyItemChanged(position);
        if (listener != null) listener.onSelected(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items.get(position).text);
        boolean picked = position == selected;
        text.setTextSize(picked ? 24 : 16);
        text.setTextColor(picked ? Color.parseColor("#199FF9") : Color.GRAY);
        text.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
