/*
 * Shows the body rows of a print template in a drag-sortable list and keeps templateBody in step
 * with what the user sees. newInstance packs the rows and a media size into the fragment
 * arguments. init unpacks them, wires the drag and state listeners, and hands the rows to
 * ModelBodyAdapter together with the title row and the tvResidue label. Dragging swaps entries of
 * templateBody and renumbers their sort values, swiping removes an entry, and each drop rebinds
 * the whole list from templateBody.
 */
package cn.melroren.app.biz.print;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import cn.melroren.app.framework.widget.adapter.ModelBodyAdapter;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BodyFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    VerticalRecyclerView verticalRecyclerView;
    @BindView(R.id.ll_body)
    LinearLayout llBodyTitle;
    @BindView(R.id.tv_residue)
    TextView tvResidue;

    ModelBodyAdapter bodyAdapter;
    List<BindField> templateBody;

    /**
     * Stores the rows under "value" and the size under "mediaSize". The list object must implement
     * Serializable at runtime, or the cast throws ClassCastException.
     */
    public static BodyFragment newInstance(int mediaSize, List<BindField> bodys) {
        Bundle args = new Bundle();
        args.putSerializable("value", (Serializable) bodys);
        args.putInt("mediaSize", mediaSize);
        BodyFragment fragment = new BodyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_body;
    }

    @Override
    public void init(View view) {
        // Reads back what newInstance stored; getArguments() is null for a fragment built without
        // it, so init depends on newInstance having been used.
        templateBody = (List<BindField>) getArguments().getSerializable("value");
        // The adapter gets the recycler view, tvResidue and the media size here; the rows
        // themselves arrive later through notifyDataSetChanged(templateBody).
        bodyAdapter = new ModelBodyAdapter(getContext(), verticalRecyclerView, tvResidue, getArguments().getInt("mediaSize"));


        verticalRecyclerView.setLongPressDragEnabled(true);
        verticalRecyclerView.setOnItemMoveListener(onItemMoveListener);
        verticalRecyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bodyAdapter.setView(llBodyTitle);
        verticalRecyclerView.setAdapter(bodyAdapter);
        bodyAdapter.notifyDataSetChanged(templateBody);
        // A second, argument-free refresh is queued for about 100 ms later on the looper of the
        // thread running init, redrawing the rows already handed over just above.
        final Handler handler = new Handler();
        handler.postDelayed(()-> bodyAdapter.notifyDataSetChanged(), 100);
    }

    /**
     * Item的拖拽/侧滑删除时，手指状态发生变化监听。
     */
    public OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // While a row is dragged it shows the pressed background and its checkbox is disabled,
            // so the row cannot be toggled mid-drag; the swipe state gets no handling.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.bg_main_press_white));
                viewHolder.itemView.findViewById(R.id.cb_select).setEnabled(false);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // On release the normal drawable is restored, the whole list is rebound from
                // templateBody so the new order and sort values appear, and the checkbox is
                // enabled again.
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.select_white));
                bodyAdapter.notifyDataSetChanged(templateBody);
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
         * @return 不同的ItemViewType不能拖拽换位置，其它返回true。
         */
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Rows of different view types never trade places; returning false tells the drag
            // helper the move was refused.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // The list is swapped before notifyItemMoved, and then only the two swapped rows get
            // sort equal to their new index. For example, dragging row 2 onto row 3 leaves the
            // dragged row at index 3 with sort 3 and the displaced row at index 2 with sort 2.
            Collections.swap(templateBody, fromPosition, toPosition);
            bodyAdapter.notifyItemMoved(fromPosition, toPosition);
            templateBody.get(fromPosition).setSort(fromPosition);
            templateBody.get(toPosition).setSort(toPosition);
            return true;
        }

        /**
         * 当Item侧滑删除时。
         *
         * @param srcHolder 要删除的Item的ViewHolder。
         */
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // The adapter position is used directly as the index into templateBody, so both must
            // hold the same rows in the same order.
            int position = srcHolder.getAdapterPosition();
             templateBody.remove(position);
             bodyAdapter.notifyItemRemoved(position);

        }
    };

    /**
     * No presenter or view contract is created for this fragment; both factory hooks return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
