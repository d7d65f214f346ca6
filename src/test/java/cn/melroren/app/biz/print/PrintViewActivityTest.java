/*
 * Tests the PrintViewActivity preview that opens when the "preview" action goes through the
 * DartSide print channel with the fixed ORDER and a service type. The tests check the text that
 * the default template draws, that the share button reaches the WeChat SDK, that the top bar and
 * the total-debt line are tall enough for their text, and that the screen shows a toast and
 * finishes when the order's corpId has no default template. The helpers texts and find walk the
 * view tree depth first, in child order, so results follow the layout order.
 */
package cn.melroren.app.biz.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class PrintViewActivityTest {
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
            // Each TextView adds its text plus a newline, so adjacent fields can be matched as one
            // substring in layout order.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing, so it gives an empty
        // string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void previewThroughTheChannelDrawsTheOrderWithTheDefaultTemplate() {
        DartSide.print(app, "preview", DartSide.ORDER, 1);
        PrintViewActivity preview = DartSide.next(app, PrintViewActivity.class);

        assertEquals("美乐仁商行", ((TextView) preview.findViewById(R.id.tv_main_title)).getText().toString());
        String drawn = texts(preview.findViewById(R.id.ll_print));
        // The newlines inside these substrings require the labels to sit in consecutive TextViews
        // in this order, not merely somewhere on the page.
        assertTrue(drawn, drawn.contains("客户:张三超市\n客户电话:13900000000\n单据日期:2026-12-10\n"));
        assertTrue(drawn, drawn.contains("白糖\n8\n24\n"));
        assertTrue(drawn, drawn.contains("酱油\n6.5\n32.5\n"));
        // 56.5 is the sum of the two product amounts above, 24 plus 32.5.
        assertTrue(drawn, drawn.contains("合计\n56.5\n"));
        assertTrue(drawn, drawn.contains("应收 :56.5元\n"));

        // 分享 draws the preview into a picture and hands it to the WeChat SDK, which sends it to
        // WeChat; this machine has no WeChat, so the SDK refuses the send.
        preview.findViewById(R.id.tv_top_right).performClick();
        // The check scans the SDK's log tag for any message starting with sendReq, which marks
        // that the share reached the SDK's send call.
        boolean sent = false;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            sent |= log.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }

    /**
     * The first TextView under the view whose text contains the word.
     */
    private static TextView find(View view, String word) {
        // Pre-order search: a matching view wins before its children are visited, and null comes
        // back when nothing under the view contains the word.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(word)) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTopBarAndTheFootLinesHaveRoomForTheirWords() {
        // Service types 1 and 2 are the two types that PrintPluginTest prints on the 58mm and
        // 210mm default templates, so both layouts are measured.
        for (int serviceType : new int[]{1, 2}) {
            DartSide.print(app, "preview", DartSide.ORDER, serviceType);
            PrintViewActivity preview = DartSide.next(app, PrintViewActivity.class);
            View back = preview.findViewById(R.id.btn_top_left);
            assertTrue(back.getHeight() >= back.getMinimumHeight());
            TextView totalDebt = find(preview.findViewById(R.id.ll_print), "总欠款:16.5");
            // The height left after removing the vertical padding must be at least the text size,
            // so the line can hold one row of its text.
            assertTrue(totalDebt.getHeight() - totalDebt.getPaddingTop() - totalDebt.getPaddingBottom() >= totalDebt.getTextSize());
        }
    }

    @Test
    public void previewWithoutADefaultTemplateSaysSoAndCloses() {
        // Swapping corpId 1 for 2 gives an order for which no default template exists, as the
        // toast asserted below shows.
        DartSide.print(app, "preview", DartSide.ORDER.replace("\"corpId\":1", "\"corpId\":2"), 1);
        PrintViewActivity preview = DartSide.next(app, PrintViewActivity.class);

        assertEquals("联系客服配置权限", ShadowToast.getTextOfLatestToast());
        // isFinishing is checked because the screen only has to have called finish.
        assertTrue(preview.isFinishing());
    }
}
