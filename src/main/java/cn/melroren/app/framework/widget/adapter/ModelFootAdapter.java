/*
 * RecyclerView adapter for the list of footer fields. Each row shows a fixed field name and a
 * checkbox that switches the field on or off. The rows reuse the header item layout with the
 * option icon hidden. Toggling writes into the shared BindField list given by notifyDataSetChanged
 * and posts a PRINT_HJ event on the default EventBus. Nothing is redrawn here, and the list must
 * be set before any rows are bound.
 */
package cn.melroren.app.framework.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.FootBindTypeEnum;
import cn.melroren.app.framework.entity.IEventCode;
import cn.melroren.app.framework.entity.MessageEvent;
import cn.melroren.app.framework.widget.dragList.BaseAdapter;
import cn.melroren.app.framework.widget.recyclerview.layout.VerticalRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModelFootAdapter extends BaseAdapter<ModelFootAdapter.ViewHolder> {

    private Context mContext;
    private List<BindField> mDataList;
    List<BindField> footFields;

    public ModelFootAdapter(Context context, List<BindField> footFields) {
        super(context);
        mContext = context;
        this.footFields = footFields;
    }


    public void notifyDataSetChanged(List<BindField> list) {
        // The list is kept by reference, so the rows' toggles change the caller's list.
        this.mDataList = list;
        super.notifyDataSetChanged();
    }

    public BindField getData(int position) {
        return mDataList.get(position);
    }

    public List<BindField> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_model_head, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.mContext = mContext;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ModelFootAdapter.ViewHolder viewHolder, int position) {
        // The whole list and the position are passed along, so the checkbox handler can find its
        // entry again later.
        viewHolder.setData(mDataList.get(position), mDataList, position);
    }

    /**
     * The holder is static and holds no reference to the adapter. It reaches the data only through
     * the list passed to setData.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public int qualityPrecision;
        public int pricePrecision;
        public Context mContext;
        public SwipeRecyclerView mMenuRecyclerView;
        public VerticalRefreshLayout verticalRefreshLayout;

        private EditText etTitle;
        private CheckBox cbSelect;
        private ImageView ivOption;


        public ViewHolder(View itemView) {
            super(itemView);
            ivOption = itemView.findViewById(R.id.iv_option);
            cbSelect = itemView.findViewById(R.id.cb_select);
            etTitle = itemView.findViewById(R.id.et_title);
        }

        public void setData(BindField field, List<BindField> dataList, int position) {
            // The header layout's option icon is hidden because footer rows offer only the toggle.
            ivOption.setVisibility(View.GONE);
            cbSelect.setChecked(dataList.get(position).getIsOpen());
            // The tag holds the position from bind time. The click handler reads it to pick the
            // entry it flips.
            cbSelect.setTag(position);
            etTitle.setText(FootBindTypeEnum.getNameByCode(field.getBindType()));
            // The name comes from the bind type and is shown read-only.
            etTitle.setEnabled(false);
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry's isOpen flag is flipped in place, and then listeners are told
                    // through a PRINT_HJ event. The row itself is not re-bound.
                    dataList.get((Integer) view.getTag()).setIsOpen(!dataList.get((Integer) view.getTag()).getIsOpen());
                    EventBus.getDefault().post(new MessageEvent(IEventCode.PRINT_HJ,null));
                }
            });
        }
    }
}
