/*
 * Tests the print channel end to end through BluetoothPrintService. setUp starts the template
 * server, enables the adapter and bonds one printer; choosePrinter stores that printer as the
 * chosen device under Constants.BLUE_INFO. The print helper sends the "print" action through
 * DartSide, takes the service intent the app started, runs BluetoothPrintService by hand and
 * collects the bytes a SocketReader receives until a given last line arrives. The tests read those
 * bytes as GBK for the 58mm and 210mm default templates, swap in a socket shadow with no output
 * stream to get the failure toast, and check the errors print returns before any service starts.
 */
package cn.melroren.app.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.Printers;
import cn.melroren.app.biz.print.BluetoothPrintService;
import cn.melroren.app.biz.print.entity.BluetoothEntity;
import cn.melroren.app.framework.base.Constants;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.Util;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class PrintPluginTest {
    private TemplateServer server;
    private MainActivity app;
    private BluetoothDevice printer;

    @Before
    public void setUp() throws Exception {
        server = new TemplateServer(0);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        printer = Printers.device("00:11:22:33:44:55", "打印机", Printers.PRINTER_CLASS);
        Printers.bond(printer);
        app = DartSide.startApp();
        DartSide.init(app, server.getAddress());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void choosePrinter() {
        BluetoothEntity chosen = new BluetoothEntity();
        chosen.setName("打印机");
        chosen.setAddress(printer.getAddress());
        // The print path reads the chosen printer from this key, so tests that skip this call have
        // no printer.
        SharedPreferencesUtil.putHashMapData(Constants.BLUE_INFO, chosen);
    }

    /**
     * Prints the order through the channel and returns what reached the printer, up to its last
     * line.
     */
    private byte[] print(int serviceType, String lastLine) throws Exception {
        choosePrinter();
        // The reader is opened before the print request, so it sees every byte the service writes.
        Printers.SocketReader socket = new Printers.SocketReader(printer);
        // A null error means the channel accepted the job; the printing itself happens only once
        // the service runs.
        assertNull(DartSide.print(app, "print", DartSide.ORDER, serviceType).error);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BluetoothPrintService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test creates the service and
        // delivers the start command here, with flags 0 and start id 1.
        Robolectric.buildService(BluetoothPrintService.class, service).create().startCommand(0, 1);
        // The bytes returned are everything read by the time the GBK text holds the last line;
        // later output is not included.
        DartSide.waitFor(() -> socket.gbk().contains(lastLine));
        return socket.bytes();
    }

    @Test
    public void printsAnOrderOnThe58mmDefaultTemplate() throws Exception {
        byte[] sent = print(1, "打印日期:");
        String receipt = new String(sent, "GBK");

        assertArrayEquals(new byte[]{0x1B, 0x40}, Arrays.copyOf(sent, 2));
        assertTrue(receipt, receipt.contains("美乐仁商行"));
        assertTrue(receipt, receipt.contains("客户:张三超市\n"));
        // (?s) lets .* cross lines: each product name ends a line, and the next line holds its
        // price and amount, 8 and 24, then 6.5 and 32.5.
        assertTrue(receipt, receipt.matches("(?s).* 白糖\n +8 +24 .* 酱油\n +6\\.5 +32\\.5 .*"));
        assertTrue(receipt, receipt.matches("(?s).*合计 +56\\.5 .*"));
        assertTrue(receipt, receipt.contains("应收 :56.5\n"));
        assertTrue(receipt, receipt.contains("总欠款:16.5"));
    }

    @Test
    public void printsAnOrderAsARuledTableOnThe210mmDefaultTemplate() throws Exception {
        String receipt = new String(print(2, "打印日期:"), "GBK");

        // The 210mm template draws its table with box-drawing characters; the top border is
        // checked here and the bottom border at the end.
        assertTrue(receipt, receipt.contains("┌────┬"));
        assertTrue(receipt, receipt.matches("(?s).*序号 +货品 +规格 +单价 +销量 +金额.*"));
        assertTrue(receipt, receipt.matches("(?s).* 1 +白糖 +1kg +8 +3包 +24 .*"));
        assertTrue(receipt, receipt.matches("(?s).*合计 +56\\.5 .*"));
        assertTrue(receipt, receipt.contains("客户:张三超市"));
        // The customer label must appear once, not twice.
        assertFalse(receipt, receipt.contains("客户:客户:"));
        assertTrue(receipt, receipt.contains("总欠款:16.5"));
        assertTrue(receipt, receipt.contains("└──"));
    }

    /**
     * A printer's socket that connects but gives no output stream.
     */
    @Implements(BluetoothSocket.class)
    public static class SocketWithoutOutput extends ShadowBluetoothSocket {
        @Implementation
        @Override
        protected OutputStream getOutputStream() {
            // sneakyThrow throws the checked IOException from a method that cannot declare it, the
            // way a failing socket would report it.
            throw Util.sneakyThrow(new IOException("no output stream"));
        }
    }

    @Test
    @Config(shadows = SocketWithoutOutput.class)
    public void aPrinterThatTakesNoOutputIsReported() {
        choosePrinter();
        // Accepting the job still succeeds; the failure surfaces only when the service tries to
        // write.
        assertNull(DartSide.print(app, "print", DartSide.ORDER, 2).error);
        Robolectric.buildService(BluetoothPrintService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // showedToast searches every toast shown, not only the latest one.
        DartSide.waitFor(() -> ShadowToast.showedToast("请检查蓝牙是否正常"));
    }

    @Test
    public void printAnswersWhatIsMissing() {
        // No printer is chosen yet, but service type 3 already fails on the template, so the
        // template is checked before the printer.
        assertEquals("联系客服配置权限", DartSide.print(app, "print", DartSide.ORDER, 3).error);
        assertEquals("请匹配蓝牙", DartSide.print(app, "print", DartSide.ORDER, 1).error);
        choosePrinter();
        // Even with a printer chosen, corpId 2 has no default template.
        assertEquals("联系客服配置权限", DartSide.print(app, "print", DartSide.ORDER.replace("\"corpId\":1", "\"corpId\":2"), 1).error);
        // None of the refused calls started the print service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
