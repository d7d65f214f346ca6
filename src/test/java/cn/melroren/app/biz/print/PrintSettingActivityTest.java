/*
 * Tests the template editor end to end against a local template server. Each test starts the app,
 * runs init so the corp's templates are cached, opens print management through the jump channel,
 * and opens an editor by clicking a row. The tests then drive the head, body and foot tabs through
 * their fragments. They check the editor's template object, the residue label, the previews, the
 * server's stored copy and the local cache. Rows are read from RecyclerViews only after waiting,
 * because the lists fill through work posted to the main looper.
 */
package cn.melroren.app.biz.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.melroren.app.DartSide;
import cn.melroren.app.MainActivity;
import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.framework.sql.db.TemplateDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import templateserver.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {
    private TemplateServer server;
    private PrintTemplateActivity printManagement;

    @Before
    public void setUp() throws Exception {
        // The server's address is what init stores as the API address, so every request the app
        // makes in these tests reaches it.
        server = new TemplateServer(0);
        MainActivity app = DartSide.startApp();
        DartSide.init(app, server.getAddress());
        DartSide.call(app, "cn.melroren.app/jump", "printTemplate", null);
        printManagement = DartSide.next(app, PrintTemplateActivity.class);
        // Later steps index into these rows, so setUp waits until all three are shown.
        DartSide.waitFor(() -> PrintTemplateActivityTest.rows(printManagement).size() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PrintSettingActivity openEditor(int row) {
        RecyclerView list = printManagement.findViewById(R.id.recycler_view);
        // Clicking a row starts the editor, and next fails unless the editor is the activity that
        // was started.
        list.getChildAt(row).performClick();
        return DartSide.next(printManagement, PrintSettingActivity.class);
    }

    /**
     * The rows of an editor tab, once the tab is shown.
     */
    private static RecyclerView tab(PrintSettingActivity editor, int tab, int tabId) {
        // The tab is clicked first so that its fragment has a view to search.
        editor.findViewById(tabId).performClick();
        RecyclerView rows = editor.fragments[tab].getView().findViewById(R.id.recycler_view);
        DartSide.waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    private JsonObject serverTemplate(long templateId) throws Exception {
        // Asks the server directly for corp 1's templates, bypassing the app, to see what was
        // saved; it returns null when no template has the id, which is how a delete is confirmed.
        HttpURLConnection request = (HttpURLConnection) new URL(server.getAddress() + "/v1/corp/printer").openConnection();
        request.setDoOutput(true);
        try (OutputStream body = request.getOutputStream()) {
            body.write("{\"corpId\":1}".getBytes(StandardCharsets.UTF_8));
        }
        JsonArray templates = new JsonParser().parse(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).getAsJsonObject().get("templateId").getAsLong() == templateId) {
                return templates.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        // Times and coordinates are zero; only the action differs between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void editsSavesAndDeletesATemplate() throws Exception {
        PrintSettingActivity editor = openEditor(0);
        assertEquals("58mm销售单", ((TextView) editor.findViewById(R.id.tv_top_title)).getText().toString());

        // Body tab: closing 单价 (25) leaves 25%, and the foot preview is drawn again.
        RecyclerView body = tab(editor, 1, R.id.tv_tab_body);
        TextView residue = editor.fragments[1].getView().findViewById(R.id.tv_residue);
        // 0% means the open body columns use the full 100 percent before any change.
        assertEquals("剩下:0%", residue.getText().toString());
        LinearLayout footPreview = editor.fragments[2].getView().findViewById(R.id.ll_print);
        // Cleared first, so any children found later show that the foot preview was drawn again
        // after the body change.
        footPreview.removeAllViews();
        body.getChildAt(1).findViewById(R.id.cb_select).performClick();
        assertEquals("剩下:25%", residue.getText().toString());
        // The checkbox closes the field on the template object itself; index 1 is 单价.
        assertFalse(editor.template.getBody().get(1).getIsOpen());
        assertTrue(footPreview.getChildCount() > 0);

        // Head tab: the main title is renamed through its dialog.
        RecyclerView head = tab(editor, 0, R.id.tv_tab_head);
        head.getChildAt(0).findViewById(R.id.iv_option).performClick();
        // The option icon opens an AlertDialog whose view is a single EditText, filled here.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新店名");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView mainTitle = editor.fragments[0].getView().findViewById(R.id.tv_main_title);
        // The title changes after the dialog's callback, so the test waits instead of asserting at
        // once.
        DartSide.waitFor(() -> "新店名".contentEquals(mainTitle.getText()));

        // Preview draws the edited template on the sample order.
        editor.findViewById(R.id.btn_preview).performClick();
        PrintViewActivity preview = DartSide.next(editor, PrintViewActivity.class);
        assertEquals("新店名", ((TextView) preview.findViewById(R.id.tv_main_title)).getText().toString());
        // 花生油 is not in DartSide.ORDER, so it comes from the order the editor previews with.
        assertTrue(PrintViewActivityTest.texts(preview.findViewById(R.id.ll_print)).contains("花生油"));

        editor.findViewById(R.id.btn_top_right).performClick();
        // Saving is a network round trip; the editor finishes with RESULT_OK once it is done.
        DartSide.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        JsonObject saved = serverTemplate(1);
        // The server's copy holds both edits: the renamed first head field and the closed second
        // body field.
        assertEquals("新店名", saved.getAsJsonArray("head").get(0).getAsJsonObject().get("bindValue").getAsString());
        assertFalse(saved.getAsJsonArray("body").get(1).getAsJsonObject().get("isOpen").getAsBoolean());

        // Print management reloads when the editor returns, and the cache takes the saved template.
        assertEquals("美乐仁商行", TemplateDao.getInstance(editor).queryTemplatePrintItem(1L).getHead().get(0).getBindValue());
        // Robolectric does not deliver activity results by itself, so the RESULT_OK return is
        // handed to print management here.
        shadowOf(printManagement).receiveResult(new Intent(printManagement, PrintSettingActivity.class), Activity.RESULT_OK, null);
        DartSide.waitFor(() -> "新店名".equals(TemplateDao.getInstance(editor).queryTemplatePrintItem(1L).getHead().get(0).getBindValue()));

        PrintSettingActivity secondEditor = openEditor(1);
        assertEquals("80mm销售单", secondEditor.template.getName());
        // Deleting the second template also finishes its editor, after which the server has no
        // template 2.
        secondEditor.findViewById(R.id.btn_delete).performClick();
        DartSide.waitFor(secondEditor::isFinishing);
        assertEquals(null, serverTemplate(2));
    }

    @Test
    public void anEmptyWidthKeepsTheLastWidth() {
        PrintSettingActivity editor = openEditor(0);
        RecyclerView body = tab(editor, 1, R.id.tv_tab_body);
        EditText width = body.getChildAt(0).findViewById(R.id.et_present);
        TextView residue = editor.fragments[1].getView().findViewById(R.id.tv_residue);
        BindField product = editor.template.getBody().get(0);
        touch(width, MotionEvent.ACTION_DOWN);
        touch(width, MotionEvent.ACTION_UP);

        // An empty field is not read as zero: the product keeps its width of 50.
        width.setText("");
        assertEquals(Integer.valueOf(50), product.getWidth());
        width.setText("25");
        assertEquals(Integer.valueOf(25), product.getWidth());
        // Cutting 50 to 25 frees 25 of the 100 percent that was fully used.
        assertEquals("剩下:25%", residue.getText().toString());

        // Recycled for the closed 规格 row, the row's holder writes no width into the product.
        body.getAdapter().bindViewHolder(body.getChildViewHolder(body.getChildAt(0)), 3);
        assertEquals(Integer.valueOf(25), product.getWidth());
    }

    @Test
    public void aBodyRowMovesByItsHandleAndTakesItsNewPlaceAsSort() {
        PrintSettingActivity editor = openEditor(0);
        RecyclerView body = tab(editor, 1, R.id.tv_tab_body);
        BodyFragment fragment = (BodyFragment) editor.fragments[1];
        List<BindField> rows = editor.template.getBody();
        BindField product = rows.get(0);
        BindField price = rows.get(1);
        // Pressing the sort handle disables the row's checkbox while the drag lasts.
        touch(body.getChildAt(0).findViewById(R.id.iv_sort), MotionEvent.ACTION_DOWN);
        assertFalse(body.getChildAt(0).findViewById(R.id.cb_select).isEnabled());

        // The drag goes straight through the fragment's move listener, moving row 0 onto row 1.
        assertTrue(fragment.onItemMoveListener.onItemMove(body.findViewHolderForAdapterPosition(0), body.findViewHolderForAdapterPosition(1)));
        assertSame(price, rows.get(0));
        // After the swap, each moved field's sort equals its new index, 0 and 1.
        assertEquals(Integer.valueOf(0), price.getSort());
        assertEquals(Integer.valueOf(1), product.getSort());
    }

    @Test
    public void aFootWithoutFieldsDrawsNoPreview() {
        PrintSettingActivity editor = openEditor(0);
        // Built with null as its second argument and attached by hand, then given the body rows to
        // draw.
        FootFragment foot = FootFragment.newInstance(58, null);
        editor.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, foot).commitNow();
        foot.addView(editor.template.getBody());
        // Created with null, the fragment draws nothing, even though body rows were passed in.
        assertEquals(0, ((LinearLayout) foot.getView().findViewById(R.id.ll_print)).getChildCount());
    }

    @Test
    public void onlyHeadRowsBelowTheFixedThreeMove() {
        PrintSettingActivity editor = openEditor(0);
        RecyclerView head = tab(editor, 0, R.id.tv_tab_head);
        OnItemMoveListener drag = ((HeadFragment) editor.fragments[0]).onItemMoveListener;
        List<BindField> rows = editor.template.getHead();
        BindField third = rows.get(3);
        BindField fourth = rows.get(4);

        // Moving row 3 onto row 2 is refused, because rows 0 to 2 stay fixed.
        assertFalse(drag.onItemMove(head.findViewHolderForAdapterPosition(3), head.findViewHolderForAdapterPosition(2)));
        // Rows 3 and 4 both lie below the fixed three, so they swap places in the list.
        assertTrue(drag.onItemMove(head.findViewHolderForAdapterPosition(3), head.findViewHolderForAdapterPosition(4)));
        assertSame(fourth, rows.get(3));
        assertSame(third, rows.get(4));
    }
}
