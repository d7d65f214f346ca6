/*
 * Wraps a row view and sets itself as the view's tag in the constructor, which is how
 * MultiItemTypeAdapter finds the holder again when ListView hands back a recycled row.
 */
package cn.melroren.app.framework.widget.adapter.base;

import android.view.View;

/**
 * Holds a ListView row; it is kept as the row's tag so the row can be reused.
 */
public class ViewHolder {
    private final View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }
}
