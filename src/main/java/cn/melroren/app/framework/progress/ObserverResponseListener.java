/*
 * Callback pair: onNext receives a typed response, and onError receives an
 * ExceptionHandle.ResponeThrowable.
 */
package cn.melroren.app.framework.progress;

import cn.melroren.app.framework.utils.ExceptionHandle;

/**
 * @desc the response listener
 */

public interface ObserverResponseListener<T> {
    void onNext(T response);
    void onError(ExceptionHandle.ResponeThrowable throwable);
}
