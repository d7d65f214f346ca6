/*
 * Prints one order for each start command. onStartCommand keeps the template and the order in
 * fields, then calls connectDevice with the device at the given address. onConnected reads those
 * fields once a socket exists and hands all three to PrintManager.
 */
package cn.melroren.app.biz.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.IBinder;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.framework.entity.IExtraCode;

/**
 * Prints one order: the intent brings the template (PRINT_TEMPLATE), the order
 * (PRINT_TEMPLATE_PARAMS) and the printer's address (PRINT_BLUETOOTH); once connected the order
 * goes to PrintManager.
 */
public class BluetoothPrintService extends BasePrintService {
    private TemplatePrint template;
    private OrderInfoEntity order;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        template = (TemplatePrint) intent.getSerializableExtra(IExtraCode.PRINT_TEMPLATE);
        order = (OrderInfoEntity) intent.getSerializableExtra(IExtraCode.PRINT_TEMPLATE_PARAMS);
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so the extra
        // must hold a valid one; the task type 0 is ignored by onConnected.
        connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(intent.getStringExtra(IExtraCode.PRINT_BLUETOOTH)), 0);
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // redo this print.
        return START_NOT_STICKY;
    }

    @Override
    public void onConnected(BluetoothSocket socket, int taskType) {
        // A failed connection prints nothing here.
        if (socket != null) {
            PrintManager.print(socket, template, order);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
