/*
 * Converts pixel sizes to dp for the current screen density.
 */
package cn.melroren.app.biz.util;

import android.content.Context;

public class DisplayUtil {
    /**
     * Pixels to density-independent pixels, rounded.
     */
    public static int px2dp(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds: 50px at density 3.0 is 16.67, plus 0.5 is 17.17,
        // which becomes 17.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
