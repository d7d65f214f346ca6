/*
 * Shared string keys whose values spell out their own constant names, so no two keys here share a
 * value. Interface fields are implicitly public static final, so any class can read them without
 * an instance.
 */
package cn.melroren.app.framework.entity;

public interface IExtraCode {
    String PASSWORD = "PASSWORD";
    String CORP_ID = "CORP_ID";
    String CUSTOMER_ID = "CUSTOMER_ID";
    String CUSTOMER_NAME = "CUSTOMER_NAME";
    String SUPPLIER_ID = "SUPPLIER_ID";
    String COMPANY_NAME = "COMPANY_NAME";
    String SELECT_API_URL = "SELECT_API_URL";
    String SELECT_CATEGORY_INFO  = "SELECT_CATEGORY_INFO";
    String SELECT_SUPPLIER_INFO  = "SELECT_SUPPLIER_INFO";
    String SELECT_CUSTOMER_INFO  = "SELECT_CUSTOMER_INFO";
    String SELECT_PRODUCT_INFO  = "SELECT_PRODUCT_INFO";
    String SELECT_UNIT = "SELECT_UNIT";
    String SELECT_SPEC_INFO  = "SELECT_SPEC_INFO";
    String SELECT_ELEMENT_INFO  = "SELECT_ELEMENT_INFO";
    String PRODUCT_CODE_EDIT  = "PRODUCT_CODE_EDIT";
    String PRODUCT_CODE_VALUE  = "PRODUCT_CODE_VALUE";
    String PRODUCT_CODE_EDIT_ENABLE  = "PRODUCT_CODE_EDIT_ENABLE";
    // 向后台查询请求的参数
    String PRODUCT_SEARCH_REQ = "PRODUCT_SEARCH_REQ";
    // 商品的库存量
    String PRODUCT_STOCK = "PRODUCT_STOCK";
    String PRODUCT_STOCK_UNIT = "PRODUCT_STOCK_UNIT";
    String PRODUCT_CODE_SCAN_VALUE  = "PRODUCT_CODE_SCAN_VALUE";
    // 商品的库存是否可编辑
    String PRODUCT_STOCK_EDIT_ENABLE = "PRODUCT_STOCK_EDIT_ENABLE";
    // 商品是否有库存
    String PRODUCT_STOCK_HAVE = "PRODUCT_STOCK_HAVE";
    /**
     * Same name as the integer EDIT_STOCK_CODE in IResultCode, but the two are separate constants
     * of different types.
     */
    String EDIT_STOCK_CODE = "EDIT_STOCK_CODE";
    String NOTE = "NOTE";
    String CART_ID= "CART_ID";
    String SELECT_POINT_INFO  = "SELECT_POINT_INFO";
    String PRODUCT_EDIT  = "PRODUCT_EDIT";
    String PRODUCT_ADD = "PRODUCT_ADD";
    String ACTIVITY_PARAMS = "ACTIVITY_PARAMS";
    String STAFF_DETAIL_INFO = "STAFF_DETAIL_INFO";
    String CATEGORY_DETAIL_INFO = "CATEGORY_DETAIL_INFO";
    String CUSTOMER_INFO_DETAIL = "CUSTOMER_INFO_DETAIL";
    String ORDER_INFO_DETAIL = "ORDER_INFO_DETAIL";
    String WAREHOUSE_DETAIL = "WAREHOUSE_DETAIL";
    String WAREHOUSE_ID = "WAREHOUSE_ID";
    String ORDER_SETTLE_ACCOUNTS = "ORDER_SETTLE_ACCOUNTS";
    String ORDER_CLEAR = "ORDER_CLEAR";
    String DEBT_TABLE = "DEBT_TABLE";


    // 收款单
    String PRINT_CUSTOMER = "PRINT_CUSTOMER";
    /**
     * PRINT_ORDER_LIST and PRINT_ORDER_DETAIL hold the same string values as the matching
     * constants in IActionCode, so values from either compare equal with equals.
     */
    String PRINT_ORDER_LIST  = "PRINT_ORDER_LIST";
    // 订单详情
    String PRINT_ORDER_DETAIL = "PRINT_ORDER_DETAIL";
    // 订单详情拓展
    String PRINT_ORDER_EXTEND = "PRINT_ORDER_EXTEND";

    /**
     * PRINT_TEMPLATE and PRINT_BLUETOOTH also share names with integer codes in IResultCode; only
     * the names match, not the types or values.
     */
    String PRINT_TEMPLATE = "PRINT_TEMPLATE";
    String PRINT_TYPE  = "PRINT_TYPE";
    String PRINT_BLUETOOTH = "PRINT_BLUETOOTH";


    /**
     * The params and result keys differ only by suffix, and each is still its own distinct string.
     */
    String PRINT_TEMPLATE_PARAMS = "PRINT_TEMPLATE_PARAMS";
    String PRINT_TEMPLATE_RESULT = "PRINT_TEMPLATE_RESULT";

    String PRINT_TEMPLATE_SERVICE_TYPE = "PRINT_TEMPLATE_SERVICE_TYPE";

    String TELEPHONE = "TELEPHONE";
}
