/*
 * Receives the outcome of DialogManager.showSureCancel, one method per button.
 */
package cn.melroren.app.framework.widget.listen;

/**
 * The answer to a confirm or cancel dialog.
 */
public interface DialogCanListen {
    void onclickConfirm();

    void onclickCancel();
}
