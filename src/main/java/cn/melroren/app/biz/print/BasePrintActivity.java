/*
 * Gives Bluetooth printing screens a single connect path: connectDevice runs the blocking
 * BluetoothUtil.connectDevice on a new thread, then always calls onConnected. A failed connection
 * also shows a short toast.
 */
package cn.melroren.app.biz.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import androidx.appcompat.app.AppCompatActivity;
import cn.melroren.app.framework.utils.ToastUtil;

/**
 * Base for screens that print over Bluetooth: connectDevice connects off the main thread and hands
 * the socket, or null when connecting failed, to onConnected on that thread.
 */
public abstract class BasePrintActivity extends AppCompatActivity {
    /**
     * Called on the connecting thread, so implementations must check for a null socket and move to
     * the main thread before touching views.
     */
    public abstract void onConnected(BluetoothSocket socket, int taskType);

    /**
     * taskType is passed through to onConnected unchanged.
     */
    public void connectDevice(BluetoothDevice device, int taskType) {
        new Thread(() -> {
            BluetoothSocket socket = BluetoothUtil.connectDevice(device);
            if (socket == null) {
                ToastUtil.showShortToast("连接打印机失败");
            }
            onConnected(socket, taskType);
        }).start();
    }
}
