/*
 * Shows the footer rows of a print template in a drag-sortable list and draws a footer preview
 * into llPrint on demand. newInstance packs the rows and a media size into the arguments.
 * getLayoutId caches the size; init builds ModelFootAdapter over the rows, wires drag and swipe
 * handling and posts a PRINT_HJ event. Drags can only reorder rows from index 4 onward, and swipes
 * remove rows from templateFoot. addView takes the body rows and redraws the preview from the
 * adapter's current rows, with an amount block for each enabled amount row placed before the
 * footer.
 */
package cn.melroren.app.biz.print;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.FootBindTypeEnum;
import cn.melroren.app.biz.util.PrintViewUtil;
import cn.melroren.app.framework.base.BaseFragment;
import cn.melroren.app.framework.base.BasePresenter;
import cn.melroren.app.framework.base.BaseView;
import cn.melroren.app.framework.entity.IEventCode;
import cn.melroren.app.framework.entity.MessageEvent;
import cn.melroren.app.framework.widget.adapter.ModelFootAdapter;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FootFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    VerticalRecyclerView verticalRecyclerView;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;

    ModelFootAdapter footAdapter;
    List<BindField> templateFoot;
    /**
     * Read from the arguments in getLayoutId; addView passes it to PrintViewUtil for both the
     * amount block and the footer.
     */
    private int mediaSize;

    public static FootFragment newInstance(int mediaSize, List<BindField> footers) {
        Bundle args = new Bundle();
        args.putSerializable("value", (Serializable) footers);
        args.putInt("mediaSize", mediaSize);
        FootFragment fragment = new FootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The size is cached here rather than in init, so it is already set whenever the layout id
        // has been requested; addView reads it later.
        mediaSize = getArguments().getInt("mediaSize");
        return R.layout.fragment_foot;
    }


    @Override
    public void init(View view) {
        templateFoot = (List<BindField>) getArguments().getSerializable("value");
        // Without rows, init stops before building the adapter. footAdapter stays null, so addView
        // returns at once, and no PRINT_HJ event is posted.
        if(templateFoot == null){
            return;
        }
        // This adapter is given the rows at construction as well as through notifyDataSetChanged
        // further down.
        footAdapter = new ModelFootAdapter(getContext(), templateFoot);

        verticalRecyclerView.setLongPressDragEnabled(true);
        verticalRecyclerView.setOnItemMoveListener(onItemMoveListener);
        verticalRecyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        verticalRecyclerView.setAdapter(footAdapter);
        footAdapter.notifyDataSetChanged(templateFoot);
        // Posts event code PRINT_HJ with no payload once the footer list is shown.
        EventBus.getDefault().post(new MessageEvent<>(IEventCode.PRINT_HJ, null));

    }

    public OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // While dragging, the title field and the checkbox are both disabled and the pressed
            // background is shown; the swipe state gets no handling.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.bg_main_press_white));
                viewHolder.itemView.findViewById(R.id.et_title).setEnabled(false);
                viewHolder.itemView.findViewById(R.id.cb_select).setEnabled(false);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.select_white));
                // After the drop the list is rebound first, and then the title field's tag is
                // read. The field is re-enabled only when the tag text equals "true" ignoring
                // case; any other text leaves it disabled. The tag must be set, or toString()
                // throws.
                footAdapter.notifyDataSetChanged(templateFoot);
                EditText editText = viewHolder.itemView.findViewById(R.id.et_title);
                if (Boolean.valueOf(editText.getTag().toString())) {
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
         * @return 不同的ItemViewType或前4项不能拖拽换位置，其它返回true。
         */
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            // Rows 0 to 3 stay fixed: a move is refused when either end is below index 4. For
            // example, dragging row 5 onto row 3 returns false, while dragging row 5 onto row 6
            // swaps them. No sort values are rewritten on a move.
            if (toPosition < 4 || fromPosition < 4) {
                return false;
            }
            Collections.swap(templateFoot, fromPosition, toPosition);
            footAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        /**
         * 当Item侧滑删除时。
         *
         * @param srcHolder 要删除的Item的ViewHolder。
         */
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // Removal indexes templateFoot by adapter position, so the adapter must show
            // templateFoot's rows in the same order.
            int position = srcHolder.getAdapterPosition();
            templateFoot.remove(position);
             footAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * Rebuilds the print preview in llPrint from the current footer rows. Does nothing before the
     * views are bound, without a footer list or when bodys is null.
     */
    public void addView(List<BindField> bodys) {
        if (Objects.isNull(llPrint) || footAdapter == null || bodys == null) {
            return;
        }

        // The container is emptied first, so repeated calls replace the preview rather than
        // stacking copies.
        llPrint.removeAllViews();

        List<BindField> fields = footAdapter.getDataList();
        // Each row with the FOOT_AMOUNT bind code that is switched on adds one amount block built
        // from bodys. Two such rows add two blocks and none adds none; all of them land above the
        // footer appended after the loop.
        for (BindField bindField : fields) {
            if (bindField.getBindType() == FootBindTypeEnum.FOOT_AMOUNT.getCode() && bindField.getIsOpen()) {
                PrintViewUtil.printBodyAmount(getActivity(), llPrint, mediaSize, bodys, null);
            }
        }
        // The footer is drawn from the adapter's rows, so it reflects any drags and removals made
        // in the list.
        PrintViewUtil.printFoot(getActivity(), llPrint, mediaSize, footAdapter.getDataList(), null);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
