/*
 * Five integer event codes from 10001 to 10006, with 10005 unassigned.
 */
package cn.melroren.app.framework.entity;

public interface IEventCode {
    int ORDER_EDIT = 10001;
    int ORDER_UPDATE = 10002;
    int PURCHASE_ORDER_EDIT = 10003;
    int PURCHASE_ORDER_UPDATE = 10004;
    int PRINT_HJ = 10006;
}
