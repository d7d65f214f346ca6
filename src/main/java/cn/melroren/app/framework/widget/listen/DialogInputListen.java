/*
 * DialogManager.showInputDialog calls this with the field's text when 确定 is tapped.
 */
package cn.melroren.app.framework.widget.listen;

/**
 * The text confirmed in an input dialog.
 */
public interface DialogInputListen {
    void onInput(String text);
}
