/*
 * Adds nothing to SwipeRecyclerView. Its only constructor takes an attribute set, so it is created
 * by inflating layout XML and cannot be built in code from a context alone.
 */
package cn.melroren.app.framework.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The SwipeRecyclerView of the template editor's field lists (drag to reorder, swipe to remove).
 */
public class VerticalRecyclerView extends SwipeRecyclerView {
    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
