/*
 * Base for RecyclerView adapters that inflate their own rows. The LayoutInflater is taken once
 * from the constructor's context and handed out by getInflater. Subclasses still supply view
 * holder creation, binding and the item count.
 */
package cn.melroren.app.framework.widget.dragList;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter that keeps the inflater of its context.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }
}
