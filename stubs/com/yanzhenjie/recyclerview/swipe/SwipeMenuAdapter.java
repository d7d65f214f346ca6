package com.yanzhenjie.recyclerview.swipe;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * Stand-in for the adapter of the old swipe-menu RecyclerView line (not served by any registry
 * here; the served line is com.yanzhenjie.recyclerview:x): binding goes through
 * onCompatBindViewHolder.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // The library also sets up the item's swipe menu first.
        onCompatBindViewHolder(holder, position, payloads);
    }

    public void onCompatBindViewHolder(VH holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }
}
