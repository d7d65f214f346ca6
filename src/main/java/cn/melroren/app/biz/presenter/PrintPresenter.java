/*
 * Drives receipt-template requests for a view. Each public method hands the model a request, the
 * view's lifecycle transformer and a listener. The listener routes the reply to the matching view
 * callback, or shows a short toast on error. A presenter keeps one model and one context for its
 * whole lifetime. getView() must be non-null when a request starts, but the callbacks tolerate a
 * view that is gone.
 */
package cn.melroren.app.biz.presenter;

import android.content.Context;
import android.util.Log;

import java.util.List;

import cn.melroren.app.biz.contract.PrintContract;
import cn.melroren.app.biz.model.PrintModel;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateDefaultGetReq;
import cn.melroren.app.biz.print.req.TemplateDeleteReq;
import cn.melroren.app.biz.print.req.TemplateGetReq;
import cn.melroren.app.framework.base.BaseResponse;
import cn.melroren.app.framework.progress.ObserverResponseListener;
import cn.melroren.app.framework.utils.ExceptionHandle;
import cn.melroren.app.framework.utils.ToastUtil;

public class PrintPresenter extends PrintContract.Presenter {

    private PrintModel model;
    private Context context;


    /**
     * The context is kept and passed to every model call, and each presenter creates its own
     * PrintModel.
     */
    public PrintPresenter(Context context) {
        this.model = new PrintModel();
        this.context = context;
    }

    @Override
    public void printTemplateList(TemplateGetReq req, boolean isShowDialog, boolean cancelable) {
        // Logs the corp id before sending, so req must be non-null or this line throws.
        Log.i("print", "geq======"+req.getCorpId());
        // getView() is dereferenced here before the request starts, so calling this with no view
        // attached throws a NullPointerException.
        model.printTemplateList(context,req, isShowDialog, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                // The reply can arrive after the view has gone, and returning early avoids calling
                // into a null view.
                if (getView() == null)
                    return;
                // The Object is cast to the list response type. Because of erasure, a mismatched
                // body is not caught here but only where its elements are used.
                getView().printTemplateList((BaseResponse<List<TemplatePrint>>) response);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable t) {
                if (getView() == null)
                    return;
                // Errors go only to a toast built from ExceptionHandle's message. The view gets no
                // callback, so it cannot react to a failed load.
                ToastUtil.showShortToast(ExceptionHandle.handleException(t).message);
            }
        });
    }



    @Override
    public void printTemplateAddUpdate(TemplatePrint template, boolean isShowDialog, boolean cancelable) {
        model.printTemplateAddUpdate(context,template, isShowDialog, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                if (getView() == null)
                    return;
                // Add and edit share one reply, delivered to result() with a Boolean body.
                getView().result((BaseResponse<Boolean>) response);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable t) {
                if (getView() == null)
                    return;
                ToastUtil.showShortToast(ExceptionHandle.handleException(t).message);
            }
        });
    }


    @Override
    public void printTemplateDelete(TemplateDeleteReq req, boolean isShowDialog, boolean cancelable) {
        model.printTemplateDelete(context,req, isShowDialog, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                if (getView() == null)
                    return;
                getView().printTemplateDelete((BaseResponse<Integer>) response);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable t) {
                if (getView() == null)
                    return;
                ToastUtil.showShortToast(ExceptionHandle.handleException(t).message);
            }
        });
    }


    @Override
    public void printTemplateDefault(TemplateDefaultGetReq req, boolean isShowDialog, boolean cancelable) {
        model.printTemplateDefault(context,req, isShowDialog, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                if (getView() == null)
                    return;
                getView().printTemplateDefault((BaseResponse<TemplatePrint>) response);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable t) {
                if (getView() == null)
                    return;
                ToastUtil.showShortToast(ExceptionHandle.handleException(t).message);
            }
        });
    }

}
