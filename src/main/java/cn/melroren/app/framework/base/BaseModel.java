/*
 * Runs every request observable through one path: subscribe chains the schedulers and the
 * lifecycle transformer, then adds an observer that forwards to ObserverResponseListener.
 */
package cn.melroren.app.framework.base;

import android.content.Context;
import cn.melroren.app.framework.progress.ObserverResponseListener;
import cn.melroren.app.framework.utils.ExceptionHandle;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread and hands its result, or its failure turned into a
 * ResponeThrowable, to the listener on the main thread. The transformer ties the request to the
 * view's lifecycle.
 */
public class BaseModel {
    @SuppressWarnings("unchecked")
    public void subscribe(Context context, Observable observable, ObserverResponseListener listener, ObservableTransformer transformer, boolean isShowDialog, boolean cancelable) {
        // subscribeOn sets the io thread for the upstream wherever it is placed; observeOn comes
        // before the transformer, so the lifecycle cut and the listener both run on the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object response) {
                        listener.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(ExceptionHandle.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
