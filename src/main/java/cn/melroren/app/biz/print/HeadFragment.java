/*
 * Shows the header rows of a print template in a drag-sortable list, with the main title, subtitle
 * and header container handed to ModelHeadAdapter. newInstance packs the media size and rows into
 * the arguments. getLayoutId caches the media size, which init then passes to the adapter before
 * binding templateHead. Drags reorder templateHead in place from index 3 onward, swipes remove
 * rows from it, and each drop rebinds the whole list.
 */
package cn.melroren.app.biz.print;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.framework.base.BaseFragment;
import cn.melroren.app.framework.base.BasePresenter;
import cn.melroren.app.framework.base.BaseView;
import cn.melroren.app.framework.widget.adapter.ModelHeadAdapter;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class HeadFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    VerticalRecyclerView verticalRecyclerView;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    ModelHeadAdapter headAdapter;
    /**
     * The header rows being edited; drags and swipes change this list in place, and each drop
     * rebinds the adapter from it.
     */
    public List<BindField> templateHead;
    private int mediaSize;

    public static HeadFragment newInstance(int mediaSize, List<BindField> headers) {
        Bundle args = new Bundle();
        // The size goes in as a boxed Integer through putSerializable; getInt in getLayoutId reads
        // the same key back as an int.
        args.putSerializable("mediaSize", mediaSize);
        args.putSerializable("value", (Serializable) headers);
        HeadFragment fragment = new HeadFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        // init passes this value to the adapter, so it relies on getLayoutId having run first;
        // before that, mediaSize is 0.
        mediaSize = getArguments().getInt("mediaSize");
        return R.layout.fragment_head;
    }


    @Override
    public void init(View view) {
        templateHead = (List<BindField>) getArguments().getSerializable("value");
        headAdapter = new ModelHeadAdapter(getContext(), mediaSize);

        verticalRecyclerView.setLongPressDragEnabled(true);
        verticalRecyclerView.setOnItemMoveListener(onItemMoveListener);
        verticalRecyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The title views and header container reach the adapter here, apart from the rows, which
        // arrive after the adapter is attached.
        headAdapter.setHeadView(tvMainTitle, tvSubTitle, llHead);
        verticalRecyclerView.setAdapter(headAdapter);
        headAdapter.notifyDataSetChanged(templateHead);
    }

    public OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // During a drag the title field and checkbox are disabled and the pressed background
            // is shown; the swipe state gets no handling.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.bg_main_press_white));
                viewHolder.itemView.findViewById(R.id.et_title).setEnabled(false);
                viewHolder.itemView.findViewById(R.id.cb_select).setEnabled(false);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // On release the background is restored and the list rebound before the tag is
                // read. The title field is re-enabled only when the tag text parses as "true";
                // "false" or any other text leaves it disabled, and a null tag throws.
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.select_white));
                headAdapter.notifyDataSetChanged(templateHead);
                EditText editText = viewHolder.itemView.findViewById(R.id.et_title);
                if (Boolean.parseBoolean(editText.getTag().toString())) {
                    viewHolder.itemView.findViewById(R.id.et_title).setEnabled(true);
                }
                viewHolder.itemView.findViewById(R.id.cb_select).setEnabled(true);
            }
        }
    };

    public OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {

        /**
         * 当Item被拖拽的时候。
         *
         * @param srcHolder    原来的Item的ViewHolder。
         * @param targetHolder 要替换的Item的ViewHolder。
         * @return 不同的ItemViewType或前3项不能拖拽换位置，其它返回true。
         */
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // The first three rows are fixed. Moving row 3 onto row 4 swaps them, while any move
            // from or to rows 0 to 2 returns false. Sort values are left unchanged.
            if (toPosition < 3 || fromPosition < 3) {
                return false;
            }
            Collections.swap(templateHead, fromPosition, toPosition);
            headAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * 当Item侧滑删除时。
         *
         * @param srcHolder 要删除的Item的ViewHolder。
         */
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // The adapter position indexes templateHead directly, so the two must list the same
            // rows in the same order.
            int position = srcHolder.getAdapterPosition();
            templateHead.remove(position);
            headAdapter.notifyItemRemoved(position);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
