/*
 * Holds one view reference: attachView sets it and detachView clears it, so getView returns null
 * outside that window.
 */
package cn.melroren.app.framework.base;

/**
 * 所有的Presenter基类
 */
public abstract class BasePresenter<V extends BaseView>
{
    private V mView;

    public V getView()
    {
        return mView;
    }

    public void attachView(V view)
    {
        this.mView = view;
    }

    public void detachView()
    {
        mView = null;
    }

}
