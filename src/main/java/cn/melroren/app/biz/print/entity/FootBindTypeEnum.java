/*
 * Lists the fixed footer fields, each with a numeric code and its caption text; the two static
 * lookups turn a stored code into either that caption or the constant itself.
 */
package cn.melroren.app.biz.print.entity;

import cn.melroren.app.framework.entity.ICodeEnum;

public enum FootBindTypeEnum implements ICodeEnum {
    // 表尾固定绑定字段的code
    FOOT_AMOUNT(1, "合计"),
    FOOT_RECEIVABLE(2, "应收 :"),
    FOOT_RECEIVED(3, "已收:"),
    FOOT_ORDER_DEBT(4, "本单欠款:"),
    FOOT_TOTAL_DEBT(5, "总欠款:"),
    FOOT_REMARK(6, "备注:"),
    FOOT_END_CUSTOMER_SIGN(8, "客户签名:"),
    FOOT_END_PRINT_TIME(9, "打印日期:")
    ;

    int code;
    String name;

    FootBindTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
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
     * Returns an empty string for an unknown code, never null.
     */
    public static String getNameByCode(int code) {
        for (FootBindTypeEnum fbte : values()) {
            if (fbte.getCode() == code) {
                return fbte.getName();
            }
        }
        return "";
    }

    /**
     * An unmatched code, for example 7 or 0, falls back to FOOT_AMOUNT, so a miss looks the same
     * to the caller as a real code 1.
     */
    public static FootBindTypeEnum getByCode(int code) {
        for (FootBindTypeEnum fbte : values()) {
            if (fbte.getCode() == code) {
                return fbte;
            }
        }
        return FOOT_AMOUNT;
    }
}
