/*
 * Shows print templates by name, one row per TemplatePrint, and lets callers read or delete
 * entries by position. The list is supplied through notifyDataSetChanged(List) and held by
 * reference, so remove also edits the caller's list.
 */
package cn.melroren.app.framework.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.framework.widget.dragList.BaseAdapter;

import java.util.List;

public class TemplateTouchAdapter extends BaseAdapter<TemplateTouchAdapter.ViewHolder> {

    private List<TemplatePrint> mDataList;
    private Context mContext;

    public TemplateTouchAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void notifyDataSetChanged(List<TemplatePrint> dataList) {
        mDataList = dataList;
        super.notifyDataSetChanged();
    }

    public TemplatePrint getData(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first notifyDataSetChanged(List), shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = getInflater().inflate(R.layout.item_template, parent, false);

        ViewHolder viewHolder = new ViewHolder(convertView);
        // Each holder keeps the list reference current when it was created; a later
        // notifyDataSetChanged(List) with a new list does not update holders made earlier.
        viewHolder.mDataList = mDataList;
        viewHolder.mContext = mContext;
        return viewHolder;
    }

    /**
     * Deletes from the backing list and refreshes every row; items after the removed one move up
     * by one position.
     */
    public void remove(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameLabel;
        Context mContext;
        List<TemplatePrint> mDataList;

        ViewHolder(View view) {
            super(view);
            tvNameLabel = view.findViewById(R.id.tv_name_label);

        }

        public void setData(TemplatePrint data) {
            tvNameLabel.setText(data.getName());
        }
    }
}
