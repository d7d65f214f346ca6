/*
 * Abstract swipe-menu RecyclerView adapter that passes one item click listener down to its view
 * holders. The adapter keeps the listener and hands it to each holder on every bind. The holder is
 * its item view's click listener and reports each click with the row's current adapter position.
 */
package cn.melroren.app.framework.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * 带有左滑菜单的RecyclerView适配器基类
 */
public abstract class BaseSwipeMenuAdapter<VH extends BaseSwipeMenuAdapter.BaseViewHolder>
        extends SwipeMenuAdapter<VH> {

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onCompatBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onCompatBindViewHolder(holder, position, payloads);
        // This runs on every bind, so a listener set after holders exist reaches them on their
        // next bind.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * 简单包装RecyclerView ViewHolder，使其具有OnItemClickListener功能
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        protected OnItemClickListener mOnItemClickListener;

        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is read at click time, not bind time. NO_POSITION means the row is
                // being removed or is not laid out yet, so that click is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(v, position);
            }
        }

        public Context getContext() {
            return itemView.getContext();
        }

    }
}
