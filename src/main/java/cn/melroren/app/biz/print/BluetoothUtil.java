/*
 * Static Bluetooth helpers for printing: a check that the adapter exists and is on, the bonded
 * devices filtered to printers, and a blocking RFCOMM connection on the serial-port service.
 * getPairedPrinterDevices reads the default adapter directly, so it expects a device that has
 * Bluetooth.
 */
package cn.melroren.app.biz.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothUtil {
    /**
     * 蓝牙串口服务 (SPP)
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // False both on a device without Bluetooth, where the adapter is null, and when Bluetooth
        // is switched off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The bonded devices whose Bluetooth class is a printer's (major class imaging).
     */
    public static List<BluetoothDevice> getPairedPrinterDevices() {
        List<BluetoothDevice> printers = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            // A device can report no class, so a null class is skipped rather than counted as a
            // printer.
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                printers.add(device);
            }
        }
        return printers;
    }

    /**
     * A connected RFCOMM socket on the serial-port service, or null when connecting fails.
     */
    public static BluetoothSocket connectDevice(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks until it succeeds or fails, so this must run off the main thread, as
            // the callers' threads do.
            socket.connect();
            return socket;
        } catch (IOException e) {
            // Close the half-made socket so a failed attempt does not keep it open; an error while
            // closing is dropped because null is returned either way.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }
}
