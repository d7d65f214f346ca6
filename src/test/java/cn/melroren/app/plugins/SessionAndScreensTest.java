/*
 * Robolectric tests that start the main activity against a local TemplateServer and send it
 * channel calls through DartSide, then check the state each call leaves. Init with a live server
 * fills ApplicationUtil's token, staff and corp ids and caches the templates in TemplateDao, while
 * init with a stopped server answers an error and caches nothing. The jump channel starts one
 * screen per known method, and checkUpgrade answers without error. setUp gives each test a fresh
 * server and activity, and tearDown stops the server.
 */
package cn.melroren.app.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.biz.print.BluetoothPrinterActivity;
import cn.melroren.app.biz.print.PrintTemplateActivity;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.needle.PrinterTestActivity;
import cn.melroren.app.framework.base.ApplicationUtil;
import cn.melroren.app.framework.sql.db.TemplateDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class SessionAndScreensTest {
    private TemplateServer server;
    private MainActivity app;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; the tests read the URL back through getAddress.
        server = new TemplateServer(0);
        app = DartSide.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initStartsTheSessionAndCachesTheCorpsTemplates() {
        DartSide.Reply reply = DartSide.init(app, server.getAddress());

        assertEquals(true, reply.value);
        assertEquals("token-1", ApplicationUtil.token);
        assertEquals(Long.valueOf(7), ApplicationUtil.STAFF_ID);
        assertEquals(Long.valueOf(1), ApplicationUtil.CORP_ID);
        // Both defaults must match the seeded names, and the 6, 7 and 8 fields show that the head,
        // body and foot lists were cached as well.
        TemplatePrint needle = TemplateDao.getInstance(app).queryDefault(1L, 2);
        assertEquals("210mm销售单", needle.getName());
        assertEquals(6, needle.getHead().size());
        assertEquals(7, needle.getBody().size());
        assertEquals(8, needle.getFoot().size());
        assertEquals("58mm销售单", TemplateDao.getInstance(app).queryDefault(1L, 1).getName());
    }

    @Test
    public void initWithTheServerDownAnswersWhatFailed() {
        String address = server.getAddress();
        // The address is read first, so init targets a port with nothing listening and the
        // connection itself fails.
        server.stop();

        DartSide.Reply reply = DartSide.init(app, address);

        assertEquals("连接服务器失败", reply.error);
        assertNull(TemplateDao.getInstance(app).queryTemplatePrintItem(1L));
    }

    @Test
    public void jumpMethodsOpenTheirScreens() {
        DartSide.call(app, "cn.melroren.app/jump", "printTemplate", null);
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // the preceding call opened.
        assertEquals(PrintTemplateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        DartSide.call(app, "cn.melroren.app/jump", "bluetoothPrinter", null);
        assertEquals(BluetoothPrinterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        DartSide.call(app, "cn.melroren.app/jump", "printerTest", null);
        assertEquals(PrinterTestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An unknown method is not implemented and starts nothing; the null below also shows the
        // three intents above were all taken.
        assertFalse(DartSide.call(app, "cn.melroren.app/jump", "settings", null).implemented);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void checkUpgradeAsksBugly() {
        DartSide.Reply reply = DartSide.call(app, "cn.melroren.app/checkup", "checkUpgrade", null);

        assertTrue(reply.implemented);
        assertNull(reply.error);
    }
}
