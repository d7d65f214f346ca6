/*
 * Measures screen and bar heights and positions popups relative to views. getDisplayWidth and
 * getRealDisplayHeight store their latest results in the public displayWidth and displayHeight
 * fields. showPopWindowBelow reuses that cached height and measures only while it is still 0. Two
 * bar heights are read through reflection on an internal Android resource class, and each falls
 * back to 0 when the lookup fails.
 */
package cn.melroren.app.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScreenUtil {
    private static final String TAG = "ScreenUtil";
    /**
     * Computed once when the class loads; true only if Build exposes a public hasSmartBar method.
     */
    private static boolean isSupportSmartBar = isSupportSmartBar();

    public static int displayWidth = 0;
    public static int displayHeight = 0;

    /**
     * Uses Display.getSize, which reports the app's usable area, and gives 0 for a null context or
     * missing display; the result also overwrites displayWidth.
     */
    public static int getDisplayWidth(Context context) {
        int width = 0;
        if (context != null) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null && windowManager.getDefaultDisplay() != null) {
                Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                width = point.x;
            }
        }
        displayWidth = width;
        Log.d(TAG, "getDisplayWidth: " + displayWidth);
        return width;
    }

    /**
     * Same measurement as getDisplayWidth but on the y axis via the activity's own window manager,
     * caching the result in displayHeight.
     */
    public static int getRealDisplayHeight(Activity activity) {
        WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
        int height = 0;
        if (activity != null && windowManager != null && windowManager.getDefaultDisplay() != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            height = point.y;
        }
        displayHeight = height;
        Log.d(TAG, "getDisplayWidth: " + displayWidth);
        return height;
    }

    /**
     * Subtracts each bar from the measured height. For example, 2000 px with no smart bar, an
     * action bar not yet laid out whose theme size is 112 px, and a 48 px status bar give 2000 -
     * 112 - 48 = 1840.
     */
    public static int getDisplayHeight(AppCompatActivity activity) {
        int smartBar = 0;

        int realDisplayHeight = getRealDisplayHeight(activity);
        int displayHeight = realDisplayHeight;

        if (isSupportSmartBar) {
            smartBar = getSmartBarHeight(activity);
            displayHeight = realDisplayHeight - smartBar;
        }
        if (activity.getSupportActionBar() != null) {
            int actionBarHeight = activity.getSupportActionBar().getHeight();
            // An action bar not yet measured reports 0, so the theme's actionBarSize is read
            // instead; the TypedArray is recycled once read.
            if (actionBarHeight == 0) {
                TypedArray actionbarSizeTypedArray = activity
                        .obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
                actionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0f);
                actionbarSizeTypedArray.recycle();
            }
            displayHeight -= actionBarHeight;
        }
        displayHeight -= getStatusBarHeight(activity);
        return displayHeight;
    }

    private static int getStatusBarHeight(AppCompatActivity activity) {
        int result = 0;
        try {
            // Reads the resource id from the internal R$dimen status_bar_height field, then
            // resolves it to pixels; any reflection or lookup failure leaves 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Gives 0 when the activity has no support action bar or the mz_action_button_min_height field
     * cannot be read.
     */
    private static int getSmartBarHeight(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            try {
                Class c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("mz_action_button_min_height");
                int x = Integer.parseInt(field.get(obj).toString());
                return activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    private static boolean isSupportSmartBar() {
        boolean result = true;
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            if (method == null) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    /**
     * Compares the real display metrics with the app-visible metrics; a shortfall in either
     * dimension counts as a navigation bar, e.g. real 1080x2340 against 1080x2210 gives true.
     */
    public static boolean hasSoftKeys(WindowManager windowManager) {
        int realWidth = 0;
        int realHeight = 0;

        boolean haveNavigationBar = true;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        realHeight = realDisplayMetrics.heightPixels;
        realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        haveNavigationBar = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;


        return haveNavigationBar;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Needs ForceCommon.init to have run. If the identifier is not found, getIdentifier
        // returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        Resources resources = ForceCommon.get().getAppRes();
        int barHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(barHeightId);
    }

    /**
     * 弹出框在指定控件下方显示
     *
     * @param activity
     * @param view
     * @param window
     */
    public static void showPopWindowBelow(Activity activity, View view, PopupWindow window) {
        try {
            // Before Android N the popup is simply dropped down from the view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                window.showAsDropDown(view);
                return;
            }

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // From N_MR1 on, the popup is made tall enough to reach the screen bottom: with height
            // 1920, view top 300 and view height 100, it gets 1520 px and is shown at y = 400.
            // Exceptions are swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int height = displayHeight;
                if (height == 0) {
                    height = getRealDisplayHeight(activity);
                }
                window.setHeight((height - location[1] - view.getHeight()));
            }
            window.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } catch (Exception ex) {
        }
    }

    /**
     * 弹出框在指定控件上方显示
     *
     * @param view
     */
    public static void showPopWindowAbove(View view, PopupWindow window) {
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Places the popup's horizontal centre on the view's left edge and its bottom on the
            // view's top, using the popup's set width and height.
            window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - window.getWidth() / 2, location[1] - window.getHeight());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获得图片横向宽度
     *
     * @param activity
     */
    public static int getImageItemWidth(Activity activity) {
        // Example: widthPixels 1080, densityDpi 480 and density 3 give width 1060, cols 2 raised
        // to the minimum of 3, and spacing 6 px, so each item is (1060 - 12) / 3 = 349.
        int width = activity.getResources().getDisplayMetrics().widthPixels - 20;
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        int cols = width / densityDpi;
        cols = cols < 3 ? 3 : cols;
        int columnSpace = (int) (2 * activity.getResources().getDisplayMetrics().density);

        return (width - columnSpace * (cols - 1)) / cols;
    }

}
