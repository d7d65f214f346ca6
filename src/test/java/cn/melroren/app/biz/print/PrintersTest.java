/*
 * Tests the Bluetooth printer screens with Robolectric's Bluetooth shadows and the Printers
 * helpers. setUp turns the default adapter on, makes a printer-class device and bonds it together
 * with a phone-class device, so every test starts with one bonded printer and one bonded
 * non-printer. The tests cover choosing a printer on the config screen and seeing its name on
 * print management, keeping discovered devices unique across rescans, the exact bytes the test
 * screen sends through a SocketReader, sending nothing while no printer is chosen, and the prompt
 * to turn Bluetooth on.
 */
package cn.melroren.app.biz.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.Printers;
import cn.melroren.app.R;
import cn.melroren.app.biz.print.needle.PrinterTestActivity;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class PrintersTest {
    private MainActivity app;
    private BluetoothDevice printer;

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app = DartSide.startApp();
        printer = Printers.device("00:11:22:33:44:55", "58打印机", Printers.PRINTER_CLASS);
        // The phone is bonded too, so the config list can show that only the printer-class device
        // is offered.
        Printers.bond(printer, Printers.device("66:77:88:99:AA:BB", "手机", Printers.PHONE_CLASS));
    }

    @Test
    public void theChosenPrinterShowsOnPrintManagement() throws Exception {
        TemplateServer server = new TemplateServer(0);
        DartSide.init(app, server.getAddress());
        // The server is stopped before the screen opens, because this test only uses the Bluetooth
        // row and not the template list.
        server.stop();
        DartSide.call(app, "cn.melroren.app/jump", "printTemplate", null);
        PrintTemplateActivity printManagement = DartSide.next(app, PrintTemplateActivity.class);
        printManagement.findViewById(R.id.rl_bluetooth).performClick();
        // Peeking leaves the intent queued for DartSide.next; the copy kept here is passed back
        // later with the result.
        Intent choice = shadowOf(printManagement).peekNextStartedActivity();
        PrinterConfigBluetoothActivity config = DartSide.next(printManagement, PrinterConfigBluetoothActivity.class);

        ListView printers = config.findViewById(R.id.lv_printers);
        // Only the printer is listed, not the bonded phone.
        assertEquals(1, printers.getAdapter().getCount());
        assertEquals("58打印机", printers.getAdapter().getItem(0));
        shadowOf(printers).performItemClick(0);
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        // Robolectric does not deliver the config screen's result by itself; receiveResult hands
        // RESULT_OK back to print management, which then shows the chosen name.
        shadowOf(printManagement).receiveResult(choice, Activity.RESULT_OK, null);
        assertEquals("58打印机", ((TextView) printManagement.findViewById(R.id.tv_bluetooth_name)).getText().toString());
    }

    /**
     * The scan reports each device, in turn, as found.
     */
    private static void discover(BluetoothDevice... devices) {
        for (BluetoothDevice device : devices) {
            // Each broadcast carries the device in EXTRA_DEVICE, as a real scan does.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        // Broadcasts are queued on the main looper; idle runs them before returning, so callers
        // can assert at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFoundDeviceIsListedOnceEvenAfterARescanAndATapBondsIt() {
        DartSide.call(app, "cn.melroren.app/jump", "bluetoothPrinter", null);
        BluetoothPrinterActivity pairing = DartSide.next(app, BluetoothPrinterActivity.class);
        // Opening the pairing screen starts discovery by itself.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice found = Printers.device("AA:BB:CC:DD:EE:01", "80打印机", Printers.PRINTER_CLASS);
        shadowOf(found).setCreatedBond(true);
        // The same new device is reported twice along with the already bonded printer, yet the
        // list below holds two entries, not three.
        discover(found, found, printer);

        ListView devices = pairing.findViewById(R.id.lv_printers);
        assertEquals(2, devices.getAdapter().getCount());
        // The top-right button rescans; the second count shows that entries from the earlier scan
        // are not duplicated.
        pairing.findViewById(R.id.tv_top_right).performClick();
        discover(found, printer);
        assertEquals(2, devices.getAdapter().getCount());
        // Bluetooth turning on starts a new scan, which lists the devices afresh too.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        discover(found, printer);
        assertEquals(2, devices.getAdapter().getCount());
        // populateItems makes the ListView create its child views, so getChildAt can return the
        // second row.
        shadowOf(devices).populateItems();
        // The second row is the printer bonded in setUp, so it shows the bonded label.
        assertEquals("已绑定", ((TextView) devices.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        shadowOf(devices).performItemClick(0);
        // setCreatedBond(true) lets the shadow's createBond succeed, so tapping the first row
        // leaves the device bonded.
        assertEquals(BluetoothDevice.BOND_BONDED, found.getBondState());
    }

    @Test
    public void theTestScreenSendsTheQueuedCommandsInOrder() throws Exception {
        // The reader is opened on the printer's socket before any print, so it collects every byte
        // the screen writes.
        Printers.SocketReader socket = new Printers.SocketReader(printer);
        DartSide.call(app, "cn.melroren.app/jump", "printerTest", null);
        PrinterTestActivity test = DartSide.next(app, PrinterTestActivity.class);
        shadowOf((ListView) test.findViewById(R.id.list)).performItemClick(0);
        test.findViewById(R.id.btn_print).performClick();
        ListView commands = test.findViewById(R.id.command);
        shadowOf(commands).performItemClick(3);
        shadowOf(commands).performItemClick(0);
        shadowOf(commands).performItemClick(5);
        // Chosen commands are appended one per line in click order, so the rows clicked as 3, 0
        // and 5 appear in that order.
        assertEquals("\n换行\n复位\n打印文字", ((TextView) test.findViewById(R.id.tv_print_content)).getText().toString());
        test.findViewById(R.id.btn_print).performClick();

        // The screen empties the text box once it has sent the commands, which is the signal that
        // the bytes are written.
        DartSide.waitFor(() -> ((TextView) test.findViewById(R.id.tv_print_content)).length() == 0);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(new byte[]{0x1B, 0x40, 0x0A, 0x1B, 0x40});
        expected.write("打印时间:".getBytes(Charset.forName("GBK")));
        byte[] sent = socket.bytes();
        // Only the prefix is compared, because more output follows the print-time label; if fewer
        // bytes arrived, copyOf pads with zeros and the comparison fails.
        assertArrayEquals(expected.toByteArray(), Arrays.copyOf(sent, expected.size()));
    }

    @Test
    public void withoutAChosenPrinterNothingIsSent() throws Exception {
        Printers.SocketReader socket = new Printers.SocketReader(printer);
        DartSide.call(app, "cn.melroren.app/jump", "printerTest", null);
        PrinterTestActivity test = DartSide.next(app, PrinterTestActivity.class);
        test.findViewById(R.id.btn_print).performClick();
        shadowOf((ListView) test.findViewById(R.id.command)).performItemClick(0);
        test.findViewById(R.id.btn_print).performClick();

        assertEquals("还未选择打印设备", ShadowToast.getTextOfLatestToast());
        // There is no event to wait for when nothing is sent, so the pause gives any background
        // write time to happen before the empty check.
        Thread.sleep(200);
        assertEquals(0, socket.bytes().length);
    }

    @Test
    public void withBluetoothOffTheTestScreenAsksToTurnItOn() {
        // The adapter is turned off before the screen opens, so the screen finds Bluetooth off
        // when it starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DartSide.call(app, "cn.melroren.app/jump", "printerTest", null);
        PrinterTestActivity test = DartSide.next(app, PrinterTestActivity.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否开启蓝牙", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's handling is posted to the main looper; idling runs it before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(10023, request.requestCode);
    }
}
