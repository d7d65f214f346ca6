/*
 * Adds nothing to SwipeRefreshLayout. Its only constructor takes an attribute set, so it is
 * created by inflating layout XML.
 */
package cn.melroren.app.framework.widget.recyclerview.layout;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout around a vertical list.
 */
public class VerticalRefreshLayout extends SwipeRefreshLayout {
    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
