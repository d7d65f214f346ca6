/*
 * Shows two AlertDialogs with 确定 and 取消 buttons and routes the taps to the listener interfaces.
 * The input dialog uses a plain EditText as its whole view and reads the text only when 确定 is
 * tapped. The confirm dialog calls one listener method for each button.
 */
package cn.melroren.app.framework.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import cn.melroren.app.framework.widget.listen.DialogCanListen;
import cn.melroren.app.framework.widget.listen.DialogInputListen;

public class DialogManager {
    /**
     * An input dialog that starts with value; 确定 hands the text to the listener.
     */
    public static void showInputDialog(Context context, String title, String value, DialogInputListen listen) {
        EditText editText = new EditText(context);
        editText.setText(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> listen.onInput(editText.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showSureCancel(Context context, String message, DialogCanListen listen) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> listen.onclickConfirm())
                .setNegativeButton("取消", (dialog, which) -> listen.onclickCancel())
                .show();
    }
}
