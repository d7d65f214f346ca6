/*
 * Reports on the active network through the system ConnectivityManager. isNetConnected reads the
 * service from the caller's context, while isNetworkAvailable and getActiveNetwork use the shared
 * context from ApplicationUtil. Every public path returns false or null when the service or the
 * active network is missing.
 */
package cn.melroren.app.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.melroren.app.framework.base.ApplicationUtil;

import java.io.IOException;
import java.util.Locale;

public class NetWorkUtil {

    /**
     * Context不能传null,否则phone和wifi状态都为null
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if ((networkInfo != null) && networkInfo.isConnected()) {
                // Checked on top of isConnected, so both must agree before true is returned.
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {// 判断当前网络是否已经连接
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the shell ping command with the given count and per-reply timeout and waits for it to
     * finish. status starts at 1, so an exec or interrupt failure yields false, and only exit code
     * 0 counts as reachable.
     */
    private static boolean ping(int times, int timeout, String url) {
        int status = 1;
        Runtime runtime = Runtime.getRuntime();
        String cmd = "ping -c %d -W %d %s";
        try {
            cmd = String.format(Locale.CHINESE, cmd, times, timeout, url);
            status = runtime.exec(cmd).waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return status == 0;
    }

    /**
     * 检测Network的可用性
     *
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Unlike isNetConnected, only isConnected is checked here.
                return networkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 获取活动网络信息
     *
     * @return 活动的网络
     */
    public static NetworkInfo getActiveNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // May still be null when no network is active.
            return connectivityManager.getActiveNetworkInfo();
        }
        return null;
    }
}
