package cn.melroren.app.biz.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class PrintViewActivityTest {
    static final String ORDER = "{\"corpId\":1,\"customerId\":9,\"customerName\":\"张三超市\",\"customerPhone\":\"13900000000\","
            + "\"followName\":\"小刘\",\"orderTime\":\"2026-12-10 08:00:00\",\"remark\":\"加急\",\"receivableAmount\":56.5,"
            + "\"receivedAmount\":50,\"debtAmount\":6.5,\"sumDebtAmount\":16.5,\"products\":["
            + "{\"productName\":\"白糖\",\"specName\":\"1kg\",\"productPrice\":8,\"fullSaleUnit\":\"3包\",\"amountMoney\":24},"
            + "{\"productName\":\"酱油\",\"specName\":\"500ml\",\"productPrice\":6.5,\"fullSaleUnit\":\"5瓶\",\"amountMoney\":32.5}]}";

    private TemplateServer server;
    private MainActivity app;

    @Before
    public void setUp() throws Exception {
        server = new TemplateServer(0);
        app = DartSide.startApp();
        DartSide.init(app, server.getAddress());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The texts of every TextView under the view, one a line.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    static DartSide.Reply callPrint(MainActivity app, String method, String order, int serviceType) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("order", order);
        arguments.put("serviceType", serviceType);
        return DartSide.call(app, "cn.melroren.app/print", method, arguments);
    }

    @Test
    public void previewThroughTheChannelDrawsTheOrderWithTheDefaultTemplate() {
        callPrint(app, "preview", ORDER, 1);
        PrintViewActivity preview = DartSide.next(app, PrintViewActivity.class);

        assertEquals("美乐仁商行", ((TextView) preview.findViewById(R.id.tv_main_title)).getText().toString());
        String drawn = texts(preview.findViewById(R.id.ll_print));
        assertTrue(drawn, drawn.contains("客户:张三超市\n客户电话:13900000000\n单据日期:2026-12-10\n"));
        assertTrue(drawn, drawn.contains("白糖\n8\n24\n"));
        assertTrue(drawn, drawn.contains("酱油\n6.5\n32.5\n"));
        assertTrue(drawn, drawn.contains("合计\n56.5\n"));
        assertTrue(drawn, drawn.contains("应收 :56.5元\n"));
    }

    @Test
    public void previewWithoutADefaultTemplateSaysSoAndCloses() {
        callPrint(app, "preview", ORDER.replace("\"corpId\":1", "\"corpId\":2"), 1);
        PrintViewActivity preview = DartSide.next(app, PrintViewActivity.class);

        assertEquals("联系客服配置权限", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }
}
