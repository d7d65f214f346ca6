/*
 * Pairs each setup in onCreateView with a teardown in onDestroyView: the ButterKnife binding is
 * released and the presenter detached. createPresenter runs again on each onCreateView, so a
 * fragment whose view is recreated gets a new binding and a new presenter.
 */
package cn.melroren.app.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Fragment基类: inflates getLayoutId, binds the views, attaches the presenter to the view like
 * BaseActivity, then calls init with the fragment's view.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {
    private Unbinder unbinder;
    private P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        V baseView = createView();
        // A fragment without requests may return null for either; then nothing is attached, and
        // onDestroyView detaches only a non-null presenter.
        if (presenter != null && baseView != null) {
            presenter.attachView(baseView);
        }
        // Runs last, so in init the bound views and the attached presenter are ready.
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the view.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract int getLayoutId();

    public abstract void init(View view);

    public abstract P createPresenter();

    public abstract V createView();
}
