/*
 * Lists the fixed header fields, each with a numeric code, a caption and a bindCode string;
 * lookups by code return either the caption or the constant.
 */
package cn.melroren.app.biz.print.entity;

import cn.melroren.app.framework.entity.ICodeEnum;

public enum HeadBindTypeEnum implements ICodeEnum {
    // 表头固定绑定字段的code
    HEAD_MAIN_TITLE(1, "主标题","HEAD_MAIN_TITLE"),
    HEAD_SUB_TITLE(2, "副标题","HEAD_SUB_TITLE"),
    HEAD_CUSTOMER_NAME(5, "客户:","HEAD_CUSTOMER_NAME"),
    HEAD_CUSTOMER_TELEPHONE(6, "客户电话:","HEAD_CUSTOMER_TELEPHONE"),
    HEAD_CREATE_TIME(7, "单据日期:","HEAD_CREATE_TIME"),
    HEAD_FOLLOW_NAME(8, "经办人:","HEAD_FOLLOW_NAME"),
    ;

    int code;
    String name;
    /**
     * For every constant declared here, bindCode equals the constant's own name.
     */
    String bindCode;

    HeadBindTypeEnum(int code, String name,String bindCode) {
        this.code = code;
        this.name = name;
        this.bindCode = bindCode;
    }

    @Override
    public int getCodeValue() {
        return this.code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are shared singletons, so this setter changes the code for every caller, and
     * both lookups below then match on the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public static String getNameByCode(int code) {
        for (HeadBindTypeEnum hbte : values()) {
            if (hbte.getCode() == code) {
                return hbte.getName();
            }
        }
        return "";
    }

    /**
     * Falls back to HEAD_MAIN_TITLE when nothing matches, e.g. code 3 or 4, which no constant
     * uses.
     */
    public static HeadBindTypeEnum getByCode(int code) {
        for (HeadBindTypeEnum hbte : values()) {
            if (hbte.getCode() == code) {
                return hbte;
            }
        }
        return HEAD_MAIN_TITLE;
    }
}
