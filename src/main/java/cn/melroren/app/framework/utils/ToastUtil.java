/*
 * Both public methods go through show, which wraps the toast in a runnable. On the main thread the
 * runnable runs at once; from any other thread it is posted to a Handler on the main looper. The
 * toast uses the application context, so a pending toast holds no activity.
 */
package cn.melroren.app.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import cn.melroren.app.framework.base.ApplicationUtil;

/**
 * Toasts on the application context. A call from another thread is posted to the main thread.
 */
public class ToastUtil {
    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        Runnable toast = () -> Toast.makeText(ApplicationUtil.getContext(), msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
