/*
 * Immutable event posted on EventBus; subscribers match on code, as PrintSettingActivity does with
 * PRINT_HJ.
 */
package cn.melroren.app.framework.entity;

/**
 * EventBus message: a code from IEventCode and its data.
 */
public class MessageEvent<T> {
    private final int code;
    private final T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
