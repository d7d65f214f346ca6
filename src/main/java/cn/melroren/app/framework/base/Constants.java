/*
 * Two string constants as public static final fields, read without an instance.
 */
package cn.melroren.app.framework.base;

/**
 * 常量
 */
public class Constants {
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";// 微信 APP_ID
    public final static String BLUE_INFO = "BLUE_INFO";
}
