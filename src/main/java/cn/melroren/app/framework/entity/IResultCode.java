/*
 * Integer result codes numbered one after another from 10001 to 10024, with no gaps or repeats.
 */
package cn.melroren.app.framework.entity;

public interface IResultCode {
    int SELECT_ELEMENT_INFO_CODE = 10001;
    int SELECT_SPEC_INFO_CODE = 10002;
    int SELECT_PRODUCT_INFO_CODE = 10003;
    int ORDER_SETTLE_ACCOUNTS_CODE = 10004;
    int SELECT_CATEGORY_CODE = 10005;
    int SELECT_POINT_CODE = 10006;
    /**
     * PRODUCT_EDIT and PRODUCT_ADD are ints here, while IExtraCode has string keys with the same
     * names.
     */
    int PRODUCT_EDIT = 10007;
    int SELECT_STAFF_CODE = 10008;
    int CUSTOMER_PAY_CODE = 10009;
    int PRODUCT_ADD = 10010;
    int SELECT_CUSTOMER_CODE = 10011;
    int PAYMENT = 10012;
    int SELECT_SUPPLIER_CODE = 10013;
    int EDIT_STOCK_CODE = 10014;
    int EDIT_NOTE_CODE = 10015;
    // 更新订单是否开单
    int UPDATE_ORDER = 10016;
    int SELECT_CATEGORY_INFO_CODE = 10017;
    // 编辑类别
    int CATEGORY_EDIT = 10018;
    // 编辑订单
    int ORDER_DETAIL = 10019;
    // 编码
    int PRODUCT_CODE = 10020;
    // 查询
    int PRODUCT_SEARCH = 10021;
    // 打印
    int PRINT_TEMPLATE = 10022;

    /**
     * The last two values continue the sequence after PRINT_TEMPLATE.
     */
    int REQUEST_ENABLE_BIT = 10023;
    int PRINT_BLUETOOTH = 10024;
}
