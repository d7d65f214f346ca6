/*
 * Base activity for the MVP pattern. onCreate inflates the layout from getLayoutId, binds
 * ButterKnife views, asks the subclass for a view and a presenter, attaches them, then calls init.
 * onDestroy detaches the view so the presenter drops its reference to it.
 */
package cn.melroren.app.framework.base;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {

    public Context mContext;
    private V view;
    private P presenter;

    public P getPresenter() {
        return presenter;
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // Creation is skipped when a field is already set, so each factory runs at most once per
        // activity instance.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        // Either factory may return null, and attaching happens only when both exist, so a
        // presenter without a view keeps returning null from getView().
        if (this.presenter != null && this.view != null) {
            this.presenter.attachView(this.view);
        }
        // Runs after ButterKnife binding and presenter attachment, so init can use the bound views
        // and getPresenter().
        init();//处理一些初始化操作，如Bundle的数据接收等

    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract int getLayoutId();	//获取布局的id

    public abstract V createView();	//创建View

    public abstract P createPresenter();	//创建Presenter

    public abstract void init();

}
