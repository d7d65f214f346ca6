/*
 * Pairs a view with a presenter for receipt templates. The presenter issues list, add-or-edit,
 * delete and default-template requests, and the view receives each reply through a matching
 * callback typed by the response body.
 */
package cn.melroren.app.biz.contract;

import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateDefaultGetReq;
import cn.melroren.app.biz.print.req.TemplateDeleteReq;
import cn.melroren.app.biz.print.req.TemplateGetReq;
import cn.melroren.app.framework.base.BasePresenter;
import cn.melroren.app.framework.base.BaseResponse;
import cn.melroren.app.framework.base.BaseView;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface PrintContract {

    interface View extends BaseView {
        void setMsg(String msg);

        /**
         * Receives the reply to an add-or-edit request, whose body is a Boolean.
         */
        void result(BaseResponse<Boolean> response);

        <T> ObservableTransformer<T, T> bindLifecycle();

        void printTemplateList(BaseResponse<List<TemplatePrint>> response);

        void printTemplateDelete(BaseResponse<Integer> response);

        void printTemplateDefault(BaseResponse<TemplatePrint> response);

    }

    /**
     * Each request takes isShowDialog and cancelable, which PrintPresenter passes unchanged to the
     * model together with the view's bindLifecycle() transformer.
     */
    abstract class Presenter extends BasePresenter<PrintContract.View> {
        /**
         * 小票模板列表
         */
        public abstract void printTemplateList(TemplateGetReq req, boolean isShowDialog, boolean cancelable);

        /**
         * 添加 或 编辑 小票模板
         */
        public abstract void printTemplateAddUpdate(TemplatePrint template, boolean isShowDialog, boolean cancelable);


        /**
         * 删除小票模板
         */
        public abstract void printTemplateDelete(TemplateDeleteReq req, boolean isShowDialog, boolean cancelable);


        /**
         * 查询默认的一条模板
         */
        public abstract void printTemplateDefault(TemplateDefaultGetReq req, boolean isShowDialog, boolean cancelable);

    }


}
