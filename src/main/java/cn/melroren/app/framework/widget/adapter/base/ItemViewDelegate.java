/*
 * Describes one row type: its layout, which items it matches, and how it fills a holder.
 */
package cn.melroren.app.framework.widget.adapter.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
