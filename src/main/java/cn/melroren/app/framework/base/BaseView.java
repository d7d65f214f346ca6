package cn.melroren.app.framework.base;

/**
 * 所有的View基类
 */
public interface BaseView
{
}
