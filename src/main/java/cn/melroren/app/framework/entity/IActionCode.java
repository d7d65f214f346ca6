/*
 * Two string constants, each holding its own name as its value.
 */
package cn.melroren.app.framework.entity;

/**
 * @desc the action code
 */

public class IActionCode {
    public static final String PRINT_ORDER_LIST = "PRINT_ORDER_LIST";
    public static final String PRINT_ORDER_DETAIL = "PRINT_ORDER_DETAIL";
}
