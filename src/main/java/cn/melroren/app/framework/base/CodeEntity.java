/*
 * Shared table of constants, gathered in an interface so that every field is implicitly public
 * static final. String fields are keys, grouped under the header comments, and int fields are
 * request, result, mode and type codes. The ints are compile-time constants, so Java copies their
 * values into each class that reads them, and changing one means recompiling those classes too.
 * Several int groups reuse the same numbers, so a code only has meaning together with the key or
 * flow it travels with.
 */
package cn.melroren.app.framework.base;

public interface CodeEntity {

    /*******************Session************************/
    String SESSION_EX = "SessionEx";// 其他客户端登陆

    /*******************SP*****************************/
    String FORCE_UPDATE = "force_update";//强制更新

    /*******************EventBus****************************/
    String FILTER_TAG = "filter_tag";//过滤
    /**
     * Key strings mix styles: some have an extra_ prefix, some are snake_case, and others are
     * camelCase or capitalised. A key's text therefore cannot be derived from its constant name,
     * and referring to the constant avoids mismatches.
     */
    String OPEN_TYPE = "extra_open_type";
    /* tag 相关 */
    String TAG_ID = "tag_id";
    String TAG_PARENT_ID = "tag_parent_id";
    String TAG_RANK = "tag_rank";

    /**
     * The small REQUEST_* codes, from here through REQUEST_FILTER, cover 1 to 23 with each number
     * used exactly once; for example, 5 is REQUEST_TEMPLATE and 9 is REQUEST_SPEC_VALUE. A new one
     * would take 24.
     */
    int REQUEST_EDIT_PRODUCT = 1;
    int REQUEST_ORDER_SETTING = 2;
    int REQUEST_PRODUCT_PHOTO = 3;
    int REQUEST_ORDER_PLACING = 4;
    int REQUEST_PROCEEDS = 6;
    int REQUEST_VERIFY_PIN = 7;
    int REQUEST_SEARCH_CATALOG = 8;
    /**
     * Its number 19 recurs as UPDATEPHONE below. Likewise 20, 21 and 22, held here by
     * REQUEST_SELECTOPERATORORSTOCK, REQUEST_PRODUCTCUSTOM and REQUEST_PRODUCT_PRICE, recur as the
     * other UPDATE* codes.
     */
    int REQUEST_CHANGE_PRODUCT = 19;

    String SPECIFICATION_TABLE = "extra_spec_table";
    int REQUEST_SPEC_VALUE = 9;
    String SPEC_POSITION = "extra_spec_position";
    String SPEC_TABLE_ID = "spec_table_id";
    String SPECI = "speci";
    int REQUEST_TEMPLATE = 5;

    /* request prin type */
    String PRINT_TYPE = "print_type";
    /**
     * Codes grouped under PRINT_TYPE. CHECKOUT's 11 equals REQUEST_ORDERSHOPPINGCARTACTIVITY, so
     * the two can only be told apart by where they are used.
     */
    int QRCODE_PRODUCT = 1;
    int QRCODE_PRINT = 2;
    int CHECKOUT = 11;

    String PRINT_HTML = "print_html";/* html名字 */

    /* Request type */
    int REQUEST_PRODUCT_SEARCH = 14;
    String SEARCH_TYPE = "search_type";

    int REQUEST_FILTER = 23;
    /* Request type */
    /* --------------------------------------------------------- */

    /*******************Request*****************************/

    int REQUEST_NOTICEACTIVITYY = 12;   //NoticeActivity
    int REQUEST_ORDERSHOPPINGCARTACTIVITY = 11; //OrderShoppingCartActivityt
    int REQUEST_SEARCHACTIVITY = 10;    //SearchActivity
    int REQUEST_ADD_CUSTOMER = 13;  //新增客户 AddCustomerActivity
    int REQUEST_CONFIGUREDETAILTYPE = 15; // 属性类型 ConfigureDetailTypeActivity
    int REQUEST_TOURIST = 16;   // 游客
    int REQUEST_NOTICEDETAIL = 17;  //通知列表
    int REQUEST_ADDSTOCK = 18;  // 新增库存
    int REQUEST_PRODUCTCUSTOM = 21;//产品自定义属性 ProductCustomAttributeActivity
    int REQUEST_PRODUCT_PRICE = 22;// 选择成本价types ProductPriceActivity
    int REQUEST_SELECTOPERATORORSTOCK = 20;//选择库存状态 SelectOperatorOrStockActivity


    /**
     * These are numbered 19 to 22 in declaration order. A handler that receives both these and the
     * REQUEST_* codes cannot tell them apart by number alone. VERIFY_PHONE and VERIFY_EMAIL
     * restart at 1.
     */
    int UPDATEPHONE = 19;
    int UPDATEEMAIL = 20;
    int UPDATEWECHATPHONE = 21;
    int UPDATEWECHATEMAIL = 22;
    int VERIFY_PHONE = 1;
    int VERIFY_EMAIL = 2;


    /*******************RequestCode****************************/

    int REQUEST_QRCODE = 9034;

    /**
     * The RESULT_* codes together with REQUEST_QRCODE fill 9001 to 9035 with each number used
     * once, though they are declared out of order. The next unused number is therefore 9036, and
     * searching for a value before adding one avoids clashes.
     */
    int RESULT_SPECIFICATION = 9015;   //SpecificationActivity
    int RESULT_DEL_PRODUCT = 9001; //删除产品 ProductEditActivity
    int RESULT_PRODUCT_REMARK = 9007;//添加备注 ProductEditActivity
    int RESULT_PRODUCT_NUMBER = 9002;// 库存编号 ProductEditActivity
    int RESULT_PRODUCT_BRAND = 9003;// 品牌 ProductEditActivity
    int RESULT_PRODUCT_LOCATOR = 9004;// 定位 ProductEditActivity
    /**
     * The six custom attribute codes are not consecutive (9005, 9006, then 9028 to 9031), so the
     * n-th one cannot be computed as a base plus an offset.
     */
    int RESULT_PRODUCT_CUSTOM = 9005;//自定义属性1 ProductEditActivity
    int RESULT_PRODUCT_CUSTOM1 = 9006;//自定义属性2 ProductEditActivity
    int RESULT_PRODUCT_CUSTOM2 = 9028;// 自定义属性3 ProductEditActivity
    int RESULT_PRODUCT_CUSTOM3 = 9029;//自定义属性4 ProductEditActivity
    int RESULT_PRODUCT_CUSTOM4 = 9030;// 自定义属性5 ProductEditActivity
    int RESULT_PRODUCT_CUSTOM5 = 9031;//自定义属性6 ProductEditActivity
    int RESULT_PRODUCT_DEL_PHOTO = 9009;//删除照片 ProductEditActivity

    int RESULT_PRODUCT_UNIT = 9008;// 新单位 ProductEditActivity
    int RESULT_HISTORY_UNIT = 9014;   // 选择历史单位 ProductEditActivity
    int RESULT_DELETE_SPEC = 9021;// 删除属性 ProductEditActivity
    int RESULT_SAVE_SPEC = 9020;// 保存属性 ProductEditActivity

    int RESULT_PRODUCT_CODE = 9012;// 添加条码 ProductEditActivity
    int RESULT_PRODUCT_TAG = 9013;// 标签 ProductEditActivity
    int RESULT_PRODUCT_CATEGORY = 9011;// 选择新分类 ProductEditActivity
    int RESULT_PRODUCT_CONFIGURE = 9010;// 选择新属性 ProductEditActivity

    int RESULT_ORDER_REMARK = 9016;
    int RESULT_ORDER_DETAIL_REMARK = 9035;
    /**
     * COPY_ORDER below is 18, equal to REQUEST_ADDSTOCK, so like the other small codes it depends
     * on context to be told apart.
     */
    int RESLUT_COPY_ORDER = 9017;
    int COPY_ORDER = 18;
    int RESULT_EDIT_ORDER = 9018;
    int RESULT_COPY_OR_LAST_PRODUCT = 9019;
    int RESULT_PRODUCT_NAME = 9027;
    int RESULT_CHOOSE_TEMPLATE = 9022;
    int RESULT_CHOOSE_TAG = 9026;
    
    int RESULT_REQUISITION_REMARK = 9032;//调拨页备注
    int RESULT_REQUISITION_ADD_REMARK = 9033;//添加调拨页备注

    int RESULT_BATCHODER = 9023;
    int RESULT_OUT_ORDER = 9024;
    int RESULT_UPDATE_PRODUCT = 9025;
    
    String REQUIREMENT_NAMES = "requirement_names";
    String REQUIREMENT = "extra_requirement";

    /* --------------------------------------------------------- */

    /**************************universal param****************************************/

    int FROM_SECURITY = 1;
    int FROM_LOGIN = 2;
    /**
     * The modes under PIN_MODE run 1 to 5, reusing the 1 and 2 of FROM_SECURITY and FROM_LOGIN
     * above.
     */
    String PIN_MODE = "pin_mode";
    int MODE_MODIFY = 1;
    int MODE_VERIFY = 2;
    int MODE_SET = 3;
    int MODE_RESET = 4;
    int MODE_DELETE = 5;
    String FROMORDERACTIVITY = "fromOrder";
    /**
     * This is 12, the same number as REQUEST_NOTICEACTIVITYY.
     */
    int FROMORDER = 12;
    String CORPORATION = "corporation";
    String LANGUAGESETTING = "LanguageSetting";
    String TOURIST_COUNT = "Tourist_Count";

    /* store */
    String PRODUCT_ID = "product_id";
    String AMOUNT = "amount";
    String TOTAL = "total";
    String SELECTSTOCK = "select_stock";
    String DATE = "date";
    String REMARK = "remark";
    String SCAN = "scan";
    String ISSUE = "issue";
    String RECOMMEND_SPEC = "recommend_spec";
    String SAME_PRODUCT_ID = "same_product_id";
    String MAX_SPEC_COUNT = "max_spec_count";
    String DEPARTMENT_ID = "department_id";

    /******************** add_product ****************************/
    // add_product
    int ADD_PRODUCT = 1;
    /**
     * ADD_PRODUCT to ORDER_DETAIL are numbered 1 to 5, and FROMCUSTOMER continues at 6. The
     * customer types take 7 to 9, FROMORDER 12, the provider types 13 to 15 and FROM_PROVIDER 16,
     * so within this family no two codes share a number.
     */
    int EDIT_PRODUCT = 2;
    int ADD_ORDER = 3;
    int EDIT_ORDER = 4;
    int ORDER_DETAIL = 5;

    int FROMCUSTOMER = 6;
    String SELECTPRODUCT = "selectProduct";
    String CHANGEPAYMENT = "changepPayment";
    String COPYLASTPRODUCT = "copyLastProduct";
    String LOWCOSTPRODUCTINDEX = "lowCostProductIndex";

    String STAFF = "staff";
    String QRCODE_TYPE = "qrcode_type";
    String QRCODE_TEXT = "qrcode_text";
    String SELECTED_IMAGE = "selected_image";
    String ISSTOCKORDER = "isStockOrder";

    String BATCH_UPDATE_TAG = "batch_update_tag";

    /******************** product ****************************/
    String PRODUCT = "product";
    String PROVIDER_ID = "providerId";
    
    /* Stock */
    String TIME_RANGE = "timeRange";
    String PROVIDER = "provider";
    
    /* order */
    String CUSTOMERNAME = "customerName";
    String CUSTOMERID = "customerID";
    String CREATE_TIME = "createTime";
    String CUSTOMER_ACTION = "customerAction";
    String IMAGEPATH = "imagePath";
    String REQUISITIONID = "requisitionId";
    String FINANCE = "finance";
    String ORDERTYPE = "orderType";
    String PROCEEDSTYPE = "proceedsType";
    String ISORDER = "isOrder";
    int FROM_PROVIDER = 16;

    /* provider */
    String PROVIDER_ACTION = "providerAction";
    /**
     * The provider codes are declared as add, delete, edit but numbered 13, 15, 14, so by value
     * edit sits between add and delete.
     */
    int PROVIDER_TYPE_ADD = 13;
    int PROVIDER_TYPE_DEL = 15;
    int PROVIDER_TYPE_EDIT = 14;
    
    /* customer */
    String ACCOUNT = "Account";
    String ACCOUNT_TYPE = "accountType";
    int CUSTOMER_TYPE_ADD = 7;
    int CUSTOMER_TYPE_EDIT = 8;
    int CUSTOMER_TYPE_DEL = 9;

    String ORDER = "order";
    String PROVIDER_NAME = "providerName";
    String PRODUCT_TYPE = "product_type";
    String STOCK = "stock";//仓库版本   stock | staff | normal
    String SELECTID = "selectID";
    String POSITION = "position";
    String SET_PASSWORD_FROM = "set_password_from";
    String RESET_PASSWORD_TYPE = "reset_password_type";

    /* 基础设置 NormalSettingActivity*/
    String SETTING_TYPE = "setting_type";
    String SELECTEDREQUIREMENTLIST = "selectedRequirementlist";
    String CATALOG_ID = "selectedCatalogId";//分类顶级ID
    String CATALOG_NAME_PATH = "catalogidNamePath";//分类路径
    String NUMBERKEY = "NumberKey";
    String NOTICE = "notice";//通知
    String ANIMATION_ENABLE = "AnimationEnable";//开启动画
    String EDIT_ENABLE = "edit_enable";
    String ADD_BARCODE = "add_barcode";
    String ADD_STOCK = "add_Stock";
    String APPRELEASE = "AppRelease";

    /* 条码打印NewProductCodeActivity 选择条码模板*/
    String ENCODESCENE = "encodeScene";
    String INTRODUCE = "Introduce";//介绍
    String BITMAP = "bitmap";
    String FILTER = "Filter";//过滤
    /* product 产品*/
    String BARCODEPRODUCTLIST = "barcodeProductList";//barcode product_result
    String TAGIDLIST = "tagIdList";
    String PRODUCTCODELIST = "productCodeList";
    String PRODUCTUNITLIST = "productUnitList";
    String ATTRIBUTELIST = "AttributeList";
    String BARCODE = "barcode";//条码
    String UNITID = "unitId";
    String UNITNAME = "unitName";
    String ORDERFILTER = "orderFilter";

    String PRODUCT_DEL = "product_del";

    String FROM_NOTICE_LIST = "from_notice_list";
    String ORDER_ID = "orderId";

    String PRODUCTPHOTOLOOK = "productPhotoLook";
    String ORDER_DETAIL_MARK = "order_detail_mark";// 列表详情

    String SELECT_TIME = "selectTime";
    String SELECTED_TAG = "selected_tag";
    String PRICE_TYPE = "PriceType";//成本价
    String PRODUCTPRICE = "ProductPrice";//金额
    String PAYMENT = "payment";
    String CONFIGUREDETAILTYPE = "ConfigureDetailType";//属性类型
    String STOCK_FLOW = "stock_flow";

    /******************** 打印模板 ****************************/
    String PRINT_TEMPLATE_ID = "print_template_id";
    String PRINT_STOCK_ORDER = "print_order";
    String PREVIEW_TEMPLATE = "preview_template";
    String FINANCE_CORPORATION = "financeCorporation";

    String PRODUCT_RESULT = "product_result";//采购单返回库存列表
    String MULTI_SELECT = "multi_select";
    String STOCK_ORDER_ID = "stock_order_id";
    String FINANCE_LIST = "finance_list";
    String FINANCE_ID = "financedD";
    String FINANCE_PRINT_BEAN = "finance_print_bean";
    String FINANCE_TYPE = "financeType";
    String STOCK_FLOW_LIST = "stock_flow_list";
    String FINANCE_FROM = "financeFrom";
    String UPDATE_FINANCE_TYPE = "updateFinanceType";
    String FINANCE_NAME = "financeName";

    String UPDATEINFORMATION_TYPE = "UpdateInformation_type"; //修改信息的类型（修改联系人 or 备注）
    String UPDATEINFORMATION_DATA = "UpdateInformation_data"; //修改信息回传回来的数据（name or remark ）


}
