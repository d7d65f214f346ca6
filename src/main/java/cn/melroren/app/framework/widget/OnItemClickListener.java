package cn.melroren.app.framework.widget;

import android.view.View;

/**
 * 基于RecyclerView的item点击监听
 */

public interface OnItemClickListener {

    /**
     * 当item被点击时触发
     */
    void onItemClick(View view, int position);
}
