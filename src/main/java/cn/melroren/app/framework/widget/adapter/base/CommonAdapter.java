/*
 * Turns a multi-type adapter into a single-layout one by registering one delegate that always
 * inflates layoutId. Every bind is forwarded to the subclass's convert, which must fill the row.
 */
package cn.melroren.app.framework.widget.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * 通用adapter 用于创建单一布局的adapter
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepts every item and position, so this delegate handles all rows.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
