/*
 * RecyclerView adapter for an ordered list of body fields. Each row has an on/off checkbox, a
 * field name and an editable width, and its handle starts a drag reorder. Every change to a row
 * writes straight into the shared BindField list. It then calls the adapter's private setView,
 * which redraws the preview title row and the remaining-width label from the whole list.
 * setView(LinearLayout) and notifyDataSetChanged(List) must both be called before rows bind,
 * because binding calls setView, which uses the title layout and the list.
 */
package cn.melroren.app.framework.widget.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.BodyBindTypeEnum;
import cn.melroren.app.biz.util.PrintViewUtil;
import cn.melroren.app.framework.entity.IEventCode;
import cn.melroren.app.framework.entity.MessageEvent;
import cn.melroren.app.framework.widget.dragList.BaseAdapter;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;
import cn.melroren.app.framework.widget.recyclerview.layout.VerticalRefreshLayout;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ModelBodyAdapter extends BaseAdapter<ModelBodyAdapter.ViewHolder> {

    private Context mContext;
    private List<BindField> mDataList;
    private LinearLayout llBodyTitle;
    private VerticalRecyclerView verticalRecyclerView;
    private TextView tvResidue;
    private int mediaSize;

    public ModelBodyAdapter(Context context, VerticalRecyclerView recyclerView, TextView tvResidue, int mediaSize) {
        super(context);
        mContext = context;
        this.verticalRecyclerView = recyclerView;
        this.tvResidue = tvResidue;
        this.mediaSize = mediaSize;
    }

    public void setView(LinearLayout linearLayout) {
        llBodyTitle = linearLayout;
    }

    /**
     * The remaining width is 100 minus the summed widths of open fields, and it never shows below
     * zero. For example, open widths of 30 and 50 show 20%, and open widths of 70 and 50 show 0%.
     * Closed fields do not count.
     */
    private void setView() {
        llBodyTitle.removeAllViews();
        PrintViewUtil.printBody(mContext, llBodyTitle, mediaSize, mDataList,null, null);
        int progress = 0;
        for(BindField field:mDataList){
            if (field.getIsOpen()){
                progress = progress + field.getWidth();
            }
        }
        int i = 100 - progress;
        if (i>0){
            tvResidue.setText("剩下:" + i +"%");
        }else {
            tvResidue.setText("剩下:" + 0 +"%");
        }
        llBodyTitle.invalidate();
    }


    public void notifyDataSetChanged(List<BindField> list) {
        // The list is kept by reference, so the rows' edits change the caller's list.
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
        View itemView = getInflater().inflate(R.layout.item_model_body, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, viewType);
        // These values are copied into the holder, but its setView calls go to the adapter's
        // setView, which reads the adapter's own fields.
        viewHolder.llBodyTitle = llBodyTitle;
        viewHolder.mContext = mContext;
        viewHolder.verticalRecyclerView = verticalRecyclerView;
        viewHolder.tvResidue = tvResidue;
        viewHolder.mediaSize = mediaSize;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setData(mDataList.get(position), mDataList, position);
    }

    /**
     * This is a non-static inner class, so setView() inside it resolves to the enclosing adapter's
     * private no-argument setView.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        public int qualityPrecision;
        public int pricePrecision;
        public Context mContext;
        public VerticalRefreshLayout verticalRefreshLayout;
        private TextView tvTitle;
        private CheckBox cbSelect;
        TextView etPresent;
        ImageView ivSort;
        LinearLayout llBodyTitle;
        /**
         * One watcher per holder. It is re-pointed to a new row through setPosition instead of
         * being replaced.
         */
        PresetTextWatcher mPresetTextWatcher = new PresetTextWatcher();
        private VerticalRecyclerView verticalRecyclerView;
        private List<BindField> mDataList;
        private TextView tvResidue;
        int mediaSize;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cb_select);
            tvTitle = itemView.findViewById(R.id.tv_title);
            etPresent = itemView.findViewById(R.id.et_present);
            ivSort = itemView.findViewById(R.id.iv_sort);
            ivSort.setOnTouchListener(this);
        }


        public void setData(BindField bindField, List<BindField> dataList, int position) {
            this.mDataList = dataList;
            cbSelect.setChecked(dataList.get(position).getIsOpen());
            // The tag stores the position from bind time. The click handler reads the tag back to
            // find which list entry to toggle.
            cbSelect.setTag(position);
            // Drops any watcher left armed from an earlier binding before the new width is set, so
            // the width is not written to the row bound before. Only a touch re-arms it.
            etPresent.removeTextChangedListener(mPresetTextWatcher);
            etPresent.setText(bindField.getWidth() + "");
            tvTitle.setText(BodyBindTypeEnum.getNameByCode(bindField.getBindType()));
            tvTitle.setEnabled(false);
            setView();
            // A checkbox click flips the entry's isOpen flag, then posts a PRINT_HJ event on the
            // default EventBus, then redraws the preview and the remaining width.
            cbSelect.setOnClickListener(view -> {
                BindField data = dataList.get((Integer) view.getTag());
                data.setIsOpen(!dataList.get((Integer) view.getTag()).getIsOpen());
                dataList.get((Integer) view.getTag()).setIsOpen(data.getIsOpen());
                EventBus.getDefault().post(new MessageEvent(IEventCode.PRINT_HJ, null));
                setView();
            });
            // A touch down disarms the watcher. A touch up arms it for this row's bound position,
            // so only edits started by touching the field write a width. Returning false lets the
            // text field still take focus and move the cursor.
            etPresent.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etPresent.removeTextChangedListener(mPresetTextWatcher);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mPresetTextWatcher.setPosition(position);
                    etPresent.addTextChangedListener(mPresetTextWatcher);
                }
                return false;
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (view.getId() == R.id.iv_sort) {
                    // Only a press on the sort handle starts the drag. Returning false leaves the
                    // rest of the gesture to the view.
                    verticalRecyclerView.startDrag(this);
                }
                return false;
            }
            return false;
        }

        class PresetTextWatcher implements TextWatcher {
            int position = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field leaves the stored width as it was.
                // Otherwise, the text is parsed as an integer and becomes the width.
                if (StringUtils.isNotEmpty(editable.toString())) {
                    mDataList.get(position).setWidth(Integer.valueOf(editable.toString()));
                    // The redraw runs on each edit, so the remaining percentage follows every
                    // keystroke.
                    setView();
                }
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
