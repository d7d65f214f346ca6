/*
 * Lists the fixed columns a print body can bind, each with a numeric code, a label and a flag
 * saying whether the column is summed; getNameByCode turns a stored code back into its label.
 */
package cn.melroren.app.biz.print.entity;

import cn.melroren.app.framework.entity.ICodeEnum;

public enum BodyBindTypeEnum implements ICodeEnum {
    // 表体固定绑定字段的code
    BODY_ROW(1, "序号",false),
    BODY_ORDER_DATE(2, "日期",false),
    BODY_PRODUCT_NAME(3, "货品",false),
    BODY_UNIT_PRICE(4, "单价",false),
    BODY_SPEC(5, "规格",false),
    BODY_SALE(6, "销量",false),
    /**
     * Only this constant and BODY_ATTACH set isTotal to true.
     */
    BODY_TOTAL_PRICE(7, "金额",true),
    BODY_ATTACH(8, "附加费",true),
    ;

    int code;
    String name;
    boolean isTotal;

    BodyBindTypeEnum(int code, String name,boolean isTotal) {
        this.code = code;
        this.name = name;
        this.isTotal = isTotal;
    }

    @Override
    public int getCodeValue() {
        return this.code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Scans values() in declaration order and returns the first matching label; an unknown code
     * such as 0 yields an empty string rather than null.
     */
    public static String getNameByCode(int code) {
        for (BodyBindTypeEnum bbte : values()) {
            if (bbte.getCode() == code) {
                return bbte.getName();
            }
        }
        return "";
    }

    public boolean isTotal() {
        return isTotal;
    }

    public void setTotal(boolean total) {
        isTotal = total;
    }
}
