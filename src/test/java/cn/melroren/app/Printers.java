/*
 * Sets up Robolectric's Bluetooth shadows for tests. device takes a remote device from the default
 * adapter and gives it a name and a device class built through BluetoothClass's int constructor.
 * bond makes the given devices the adapter's whole bonded set. SocketReader copies everything
 * written to a device's RFCOMM socket into a buffer on a background thread, so a test can read it
 * as bytes or as GBK text.
 */
package cn.melroren.app;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Bluetooth devices for tests, on Robolectric's Bluetooth shadows: printers and phones bonded to
 * the adapter, and what is written to a device's socket.
 */
public final class Printers {
    /**
     * Raw class-of-device values; BluetoothClass masks them with 0x1F00 for the major class, which
     * gives 0x0600 for 0x0680 and 0x0200 for 0x020C.
     */
    public static final int PRINTER_CLASS = 0x0680;
    public static final int PHONE_CLASS = 0x020C;

    private Printers() {
    }

    public static BluetoothDevice device(String address, String name, int deviceClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    public static void bond(BluetoothDevice... devices) {
        // Replaces any earlier bonded set rather than adding to it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(devices)));
    }

    /**
     * Keeps reading what the app writes to the device's socket.
     */
    public static class SocketReader {
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();

        public SocketReader(BluetoothDevice device) throws IOException {
            InputStream sink = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
            Thread reader = new Thread(() -> {
                try {
                    // Reads one byte at a time until the sink reports its end with -1.
                    for (int b; (b = sink.read()) >= 0; ) {
                        synchronized (received) {
                            received.write(b);
                        }
                    }
                } catch (IOException writerDone) {
                    // the writing thread ended
                }
            });
            // A daemon thread cannot keep the test JVM alive after the tests finish.
            reader.setDaemon(true);
            reader.start();
        }

        public byte[] bytes() {
            // Takes the same lock the reader thread writes under, so a copy never overlaps a
            // write.
            synchronized (received) {
                return received.toByteArray();
            }
        }

        public String gbk() {
            return new String(bytes(), Charset.forName("GBK"));
        }
    }
}
