/*
 * Contract for types that expose one integer code value.
 */
package cn.melroren.app.framework.entity;

/**
 * 可查询的枚举类
 */
public interface IBitEnum {
    int getCodeValue();
}
