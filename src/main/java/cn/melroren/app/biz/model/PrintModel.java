/*
 * Turns each receipt-template request into an API call. Every method gets an observable from
 * Api.getApiService() and hands it to the inherited subscribe, along with the caller's listener,
 * lifecycle transformer and both flags. The class declares no fields, so its methods share no
 * state between calls.
 */
package cn.melroren.app.biz.model;

import android.content.Context;

import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateDefaultGetReq;
import cn.melroren.app.biz.print.req.TemplateDeleteReq;
import cn.melroren.app.biz.print.req.TemplateGetReq;
import cn.melroren.app.framework.api.Api;
import cn.melroren.app.framework.base.BaseModel;
import cn.melroren.app.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * T only ties the transformer's type across methods. PrintPresenter creates a raw PrintModel, so
 * the type is not checked at call sites.
 */
public class PrintModel<T> extends BaseModel {

    /**
     * 小票模板列表
     */
    public void printTemplateList(Context context,TemplateGetReq req, boolean isShowDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        // The argument order differs from this method's parameters: subscribe takes the listener
        // before the transformer.
        subscribe(context, Api.getApiService().printTemplateList(req), listener, observableTransformer, isShowDialog, cancelable);
    }


    /**
     * 查询默认的一条模板
     */
    public void printTemplateDefault(Context context,TemplateDefaultGetReq req, boolean isShowDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().printTemplateDefault(req), listener, observableTransformer, isShowDialog, cancelable);
    }


    /**
     * 添加或编辑小票模板
     */
    public void printTemplateAddUpdate(Context context,TemplatePrint template, boolean isShowDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        // The template entity itself is passed to the API, so this one call serves both adding and
        // editing.
        subscribe(context, Api.getApiService().printTemplateAddUpdate(template), listener, observableTransformer, isShowDialog, cancelable);
    }

    /**
     * 删除小票模板
     */
    public void printTemplateDelete(Context context,TemplateDeleteReq req, boolean isShowDialog, boolean cancelable, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().printTemplateDelete(req), listener, observableTransformer, isShowDialog, cancelable);
    }


}
