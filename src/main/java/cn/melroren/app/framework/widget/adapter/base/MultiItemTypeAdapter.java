/*
 * Asks the registered delegates, in the order they were added, which one handles each item. That
 * delegate's index becomes the row's view type, its layout id is inflated for new rows, and its
 * convert fills the row through a ViewHolder kept as the row's tag. Add all delegates before the
 * adapter is set on a ListView, because ListView reads the view type count once.
 */
package cn.melroren.app.framework.widget.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows come from item view delegates: each item takes the first delegate
 * that accepts it, which gives the row layout and binds the row.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    private ItemViewDelegate<T> getDelegate(int position) {
        for (ItemViewDelegate<T> delegate : mDelegates) {
            if (delegate.isForViewType(mDatas.get(position), position)) {
                return delegate;
            }
        }
        // Every item must be accepted by some delegate; otherwise both the view type lookup and
        // binding throw.
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter needs at least one view type, so an adapter with no delegates still reports
        // one.
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with delegates A and B added in that order, an item that only B accepts gets
        // type 1.
        return mDelegates.indexOf(getDelegate(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            View view = LayoutInflater.from(mContext).inflate(getDelegate(position).getItemViewLayoutId(), parent, false);
            holder = new ViewHolder(view);
        } else {
            // ListView hands back only a recycled row of the same view type, so its tag holds a
            // ViewHolder built from this delegate's layout.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }

    protected void convert(ViewHolder holder, T t, int position) {
        getDelegate(position).convert(holder, t, position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
