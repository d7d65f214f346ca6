/*
 * Drives the print-template management screen under Robolectric against a local TemplateServer.
 * Each test starts the app, points it at a server address through DartSide, opens the screen with
 * the jump channel call and then polls the RecyclerView rows, because loading is asynchronous. One
 * test deletes a template on the server over plain HTTP and then fires the refresh listener; it
 * checks that both the list and the TemplateDao lose that template. The other test swaps in a bare
 * HttpServer and flips its status so that the screen shows a toast for an unparsable body, then
 * for an HTTP 500, then for a refused connection.
 */
package cn.melroren.app.biz.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.R;
import cn.melroren.app.framework.sql.db.TemplateDao;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class PrintTemplateActivityTest {
    private TemplateServer server;
    private MainActivity app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; getAddress then carries that port to the app
        // through DartSide.init.
        server = new TemplateServer(0);
        app = DartSide.startApp();
        DartSide.init(app, server.getAddress());
    }

    @After
    public void tearDown() {
        // Only the TemplateServer is stopped here; the failure test stops its own HttpServer
        // itself.
        server.stop();
    }

    private PrintTemplateActivity openPrintManagement() {
        DartSide.call(app, "cn.melroren.app/jump", "printTemplate", null);
        return DartSide.next(app, PrintTemplateActivity.class);
    }

    /**
     * Only the row views the RecyclerView has laid out are read, so the count reflects what is
     * drawn, not the adapter's size; waitFor polls this until the expected count appears.
     */
    static List<String> rows(PrintTemplateActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name_label)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheServersTemplatesAndPullToRefreshReloadsThem() throws Exception {
        PrintTemplateActivity screen = openPrintManagement();
        DartSide.waitFor(() -> rows(screen).size() == 3);
        assertEquals("[58mm销售单, 80mm销售单, 210mm销售单]", rows(screen).toString());
        assertEquals("请匹配蓝牙", ((TextView) screen.findViewById(R.id.tv_bluetooth_name)).getText().toString());

        // The delete goes straight to the server, not through the screen, so the screen can only
        // learn of it on its next reload.
        HttpURLConnection delete = (HttpURLConnection) new URL(server.getAddress() + "/v1/corp/printer/delete").openConnection();
        delete.setDoOutput(true);
        try (OutputStream body = delete.getOutputStream()) {
            body.write("{\"templateId\":2}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, delete.getResponseCode());
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipeRefreshLayout);
        // getField reads the private listener the screen registered and calls it directly, which
        // is the same call a pull gesture ends in.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();

        DartSide.waitFor(() -> rows(screen).size() == 2);
        assertEquals("[58mm销售单, 210mm销售单]", rows(screen).toString());
        // The reload clears template 2 from the local TemplateDao store as well, not only from the
        // list.
        assertNull(TemplateDao.getInstance(screen).queryTemplatePrintItem(2L));
    }

    @Test
    public void failedRequestsToastWhatFailed() throws Exception {
        // A one-element array lets the handler lambda, which may only capture effectively final
        // locals, see each status the test sets later.
        int[] status = {200};
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            // Every path answers with HTML, which the screen cannot parse, so even status 200 ends
            // in the parse-failure toast.
            byte[] reply = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        broken.start();
        DartSide.init(app, "http://127.0.0.1:" + broken.getAddress().getPort());

        PrintTemplateActivity screen = openPrintManagement();
        DartSide.waitFor(() -> "服务器返回的数据无法解析".equals(ShadowToast.getTextOfLatestToast()));
        // Calling onActivityResult with 10022 makes the screen request the list again, as the next
        // toast shows; the result code and the null data are not read for that.
        status[0] = 500;
        screen.onActivityResult(10022, 0, null);
        DartSide.waitFor(() -> "服务器错误: HTTP 500".equals(ShadowToast.getTextOfLatestToast()));
        // Stopping with no delay closes the port, so the next reload fails to connect instead of
        // getting a status.
        broken.stop(0);
        screen.onActivityResult(10022, 0, null);
        DartSide.waitFor(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three failures left any rows on screen.
        assertEquals(0, rows(screen).size());
    }
}
