/*
 * Lists the header bindings of a print template as rows, each with a checkbox, and shows an edit
 * button on the main and sub title rows. Every change is mirrored onto a header preview that lives
 * outside the list. The preview's main title, subtitle and field container are handed in through
 * setHeadView and copied into each holder when it is created, so every row writes to the same
 * three views. Binding a row, ticking its checkbox or editing a title updates the shared BindField
 * list, then redraws the preview or shows and hides the matching part.
 */
package cn.melroren.app.framework.widget.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.HeadBindTypeEnum;
import cn.melroren.app.biz.util.PrintViewUtil;
import cn.melroren.app.framework.widget.DialogManager;
import cn.melroren.app.framework.widget.dragList.BaseAdapter;
import cn.melroren.app.framework.widget.recyclerview.layout.VerticalRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题设置
 */
public class ModelHeadAdapter extends BaseAdapter<ModelHeadAdapter.ViewHolder> {


    /**
     * Preview views supplied by setHeadView; they stay null until it is called, and holders
     * created before then keep null.
     */
    TextView tvMainTitle;
    TextView tvSubTitle;
    LinearLayout llHead;
    private Context mContext;
    private List<BindField> mDataList;
    /**
     * Passed unchanged to PrintViewUtil.printHead whenever the preview field area is rebuilt.
     */
    int mediaSize;

    public ModelHeadAdapter(Context context, int mediaSize) {
        super(context);
        mContext = context;
        this.mediaSize = mediaSize;
    }

    /**
     * Must run before the list creates any holder, because onCreateViewHolder copies these
     * references at creation instead of reading them later.
     */
    public void setHeadView(TextView tvMainTitle, TextView tvSubTitle, LinearLayout llHead) {
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
        this.llHead = llHead;
    }

    /**
     * Keeps the list by reference, so rows edit the caller's BindField objects directly; a null
     * list shows zero rows.
     */
    public void notifyDataSetChanged(List<BindField> dataList) {
        mDataList = dataList;
        super.notifyDataSetChanged();
    }

    public BindField getData(int position) {
        // Throws if position is outside the current list.
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = getInflater().inflate(R.layout.item_model_head, parent, false);

        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.tvMainTitle = tvMainTitle;
        viewHolder.tvSubTitle = tvSubTitle;
        viewHolder.llHead = llHead;
        viewHolder.mContext = mContext;
        viewHolder.mediaSize = mediaSize;

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BindField data = mDataList.get(position);
        // Writes a sort value two below the adapter position on every bind, for example row 5 gets
        // 3 and row 0 gets -2, so the stored order follows where each item is displayed.
        data.setSort(position - 2);
        holder.setData(mDataList.get(position), mDataList, position);
    }

    /**
     * Holds one row's views plus copies of the adapter's preview references, context and media
     * size, all set by onCreateViewHolder right after construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private EditText etTitle;
        private CheckBox cbSelect;
        private ImageView ivOption;
        public VerticalRefreshLayout verticalRefreshLayout;
        public SwipeRecyclerView mMenuRecyclerView;

        TextView tvMainTitle;
        TextView tvSubTitle;
        LinearLayout llHead;
        public Context mContext;
        public int qualityPrecision;
        public int pricePrecision;
        int mediaSize;

        public ViewHolder(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cb_select);
            etTitle = view.findViewById(R.id.et_title);
            ivOption = view.findViewById(R.id.iv_option);

        }

        /**
         * The full list from the latest setData, used by setView to collect open fields and by the
         * watcher to store typed text.
         */
        private List<BindField> mDataList;
        MTextWatcher mTextWatcher = new MTextWatcher();

        public void setData(BindField data, List<BindField> dataList, int position) {
            mDataList = dataList;
            // The checkbox reflects whether the field is open, and its tag carries the position
            // for the click listener below.
            cbSelect.setChecked(dataList.get(position).getIsOpen());
            cbSelect.setTag(position);
            etTitle.setText(data.getBindValue());
            // The title cannot be typed into here; the two title rows are edited through the
            // dialog opened by the option button.
            etTitle.setEnabled(false);
            // Syncs the preview with this row's open state on every bind, which for non-title rows
            // also rebuilds the field area.
            setView(data, data.getIsOpen(), mediaSize);
            // Only main and sub title rows show the edit icon and push their text into the
            // preview; every other bind type hides the button.
            if (data.getBindType() == HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode() || data.getBindType() == HeadBindTypeEnum.HEAD_SUB_TITLE.getCode()) {
                ivOption.setVisibility(View.VISIBLE);
                ivOption.setImageResource(R.mipmap.ic_edit);
                if (data.getBindType() == HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode()) {
                    tvMainTitle.setText(data.getBindValue());
                } else if (data.getBindType() == HeadBindTypeEnum.HEAD_SUB_TITLE.getCode()) {
                    tvSubTitle.setText(data.getBindValue());
                }
            } else {
                ivOption.setVisibility(View.GONE);
            }
            ivOption.setOnClickListener(v -> {
                // On confirm, the new text is saved to the list item, then to the row, then to the
                // matching preview title.
                DialogManager.showInputDialog(mContext, "修改名称", data.getBindValue(), s -> {
                    dataList.get(position).setBindValue(s);
                    etTitle.setText(s);
                    if (data.getBindType() == HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode()) {

                        tvMainTitle.setText(s);

                    } else if (data.getBindType() == HeadBindTypeEnum.HEAD_SUB_TITLE.getCode()) {
                        tvSubTitle.setText(s);

                    }
                });
            });

            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position from the tag rather than a captured value, flips isOpen
                    // on that item and refreshes the preview for it.
                    BindField dataBing = dataList.get((int) v.getTag());
                    dataBing.setIsOpen(!dataList.get((int) v.getTag()).getIsOpen());
                    setView(dataBing, dataBing.getIsOpen(), mediaSize);
                }
            });


            etTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Detaches a watcher attached by an earlier touch, so it is attached again only when
            // the field is pressed.
            etTitle.removeTextChangedListener(mTextWatcher);
            etTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // On a press, points the holder's single watcher at this row and re-adds it,
                    // removing it first so it is never registered twice.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mTextWatcher.setPosition(position);
                        if (mTextWatcher != null)
                            etTitle.removeTextChangedListener(mTextWatcher);
                        etTitle.addTextChangedListener(mTextWatcher);

                    }
                    // Returns false so the text field still handles the touch itself.
                    return false;
                }
            });

        }

        /**
         * One watcher per holder; afterTextChanged copies the whole field text into the bind value
         * of the item at its current position.
         */
        class MTextWatcher implements TextWatcher {
            /**
             * Stays 0 until a press on the field calls setPosition.
             */
            int position = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mDataList.get(position).setBindValue(editable.toString());
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }

        /**
         * For the two title types, shows or hides the matching preview title. For any other type,
         * clears the field area and redraws it from the open items whose bind type is above 4, so
         * isShow only matters for titles.
         */
        private void setView(BindField data, boolean isShow, int mediaSize) {
            List<BindField> newData = new ArrayList<>();
            for (BindField bind : mDataList) {
                if (bind.getBindType() > 4 && bind.getIsOpen()) {
                    newData.add(bind);
                }
            }
            if (isShow) {
                if (HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode() == data.getBindType()) {
                    tvMainTitle.setVisibility(View.VISIBLE);
                } else if (HeadBindTypeEnum.HEAD_SUB_TITLE.getCode() == data.getBindType()) {
                    tvSubTitle.setVisibility(View.VISIBLE);
                } else {
                    llHead.removeAllViews();
                    PrintViewUtil.printHead(mContext, llHead, mediaSize, null, newData);
                }
            } else {
                if (HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode() == data.getBindType()) {
                    tvMainTitle.setVisibility(View.GONE);
                } else if (HeadBindTypeEnum.HEAD_SUB_TITLE.getCode() == data.getBindType()) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    llHead.removeAllViews();
                    PrintViewUtil.printHead(mContext, llHead, mediaSize, null, newData);
                }
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // A press starts a drag of this row; returning false leaves the event to other
                // handlers.
                mMenuRecyclerView.startDrag(this);
            }
            return false;
        }
    }

}
