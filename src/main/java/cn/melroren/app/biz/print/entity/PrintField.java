/*
 * Describes one printable field: its Type, whether it is shown, a name, a width, an Align and a
 * string value, all set through plain setters with no checks. Type lists the fields a print layout
 * can hold, from company and customer details through product columns to order totals, footer
 * items and QR codes.
 */
package cn.melroren.app.biz.print.entity;

public class PrintField {
    /**
     * Until set, type and align are null, show is false and width is 0.
     */
    Type type;
    boolean show;
    String name;
    /**
     * A plain int; no unit or range is enforced here.
     */
    int width;
    Align align;
    String value;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Codes are grouped: 0–17 for company, customer and order header items, 100 upward for product
     * columns, and 200–217 for order totals, footer items and signatures.
     */
    public enum Type {
        CORPORATION_LOGO(0),
        CORPORATION_NAME_1(1),
        CORPORATION_NAME_2(2),
        CORPORATION_ADDRESS(3),

        HEAD_EXTRA_1(4),
        HEAD_EXTRA_2(5),
        HEAD_EXTRA_3(6),

        CUSTOMER_NAME(7),
        CUSTOMER_PHONE(8),
        CUSTOMER_ADDRESS(9),

        ORDER_PRINT_TIME(10),
        ORDER_ID(11),
        CUSTOMER_CORPORATION_NAME(12),

        STORE_WXA_IMAGE(13),
        PAGE_TOTAL(14),

        FROM_DEPARTMENT(15),
        TO_DEPARTMENT(16),

        ORDER_DATA(17),

        PRODUCT_SERIAL(100),
        PRODUCT_CODE(101),
        PRODUCT_NAME(102),
        PRODUCT_SPECS(103),
        PRODUCT_NUMBER(104),
        PRODUCT_BRAND(105),
        PRODUCT_ALLOC(106),

        PRODUCT_EXTRA_ATTR_1(107),
        PRODUCT_EXTRA_ATTR_2(108),

        PRODUCT_COMBO(109),
        PRODUCT_EXTRA_ATTR_3(110),
        PRODUCT_EXTRA_ATTR_4(111),
        PRODUCT_EXTRA_ATTR_5(112),
        PRODUCT_EXTRA_ATTR_6(113),

        PRODUCT_UNIT(114),
        PRODUCT_QUANTITY(115),
        PRODUCT_ORIGINAL_PRICE(116),
        PRODUCT_DISCOUNT(117),
        PRODUCT_UNIT_PRICE(118),
        PRODUCT_PRICE(119),

        PRODUCT_REMARK(120),

        ORDER_TIME(121),
        PRODUCT_UNIT_CONVERT(122),

        PRODUCT_UNIT_PACK(123),
        PRODUCT_UNIT_WEIGHT(124),
        PRODUCT_TOTAL_WEIGHT(125),
        PRODUCT_TOTAL_AMOUNT(125),

        ORDER_DISCOUNT(200),
        ORDER_WITHOUT_TAX(201),
        ORDER_TAX(202),
        ORDER_REMARK(203),

        FOOT_EXTRA_1(204),
        FOOT_EXTRA_2(205),
        CUSTOMER_SIGNATURE(206),
        ORDER_CREATOR(207),
        ORDER_RECEIVABLE(208),
        ORDER_RECEIVED(209),
        ORDER_PAY_METHOD(210),
        ORDER_DEBT(211),
        CUSTOMER_DEBT(212),
        CUSTOMER_LAST_DEBT(213),
        QR_CODE_1(214),
        QR_CODE_2(215),
        QR_CODE_3(216),
        CORPORATION_SIGNATURE(217);

        Type(int code) {

        }
    }

    /**
     * Read through getAlign; LEFT, RIGHT and CENTER are declared with codes 0, 1 and 2.
     */
    public enum Align {
        LEFT(0),
        RIGHT(1),
        CENTER(2);

        Align(int code) {

        }
    }
}
