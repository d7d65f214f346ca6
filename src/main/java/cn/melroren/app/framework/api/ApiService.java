/*
 * Declares the Retrofit endpoints for print templates, each sent as a POST with the request object
 * as the JSON body. The server wraps every reply in BaseResponse, and callers check isSuccess
 * before reading the data. Most methods return an RxJava Observable that performs the call when
 * subscribed.
 */
package cn.melroren.app.framework.api;

import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateDefaultGetReq;
import cn.melroren.app.biz.print.req.TemplateDeleteReq;
import cn.melroren.app.biz.print.req.TemplateGetReq;
import cn.melroren.app.framework.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("/v1/corp/printer")
    Observable<BaseResponse<List<TemplatePrint>>> printTemplateList(@Body TemplateGetReq templateListGetReq);

    /**
     * Uses the same endpoint and body as printTemplateList but returns a Retrofit Call, which the
     * caller runs itself with execute or enqueue instead of subscribing.
     */
    @POST("/v1/corp/printer")
    Call<BaseResponse<List<TemplatePrint>>> printTemplateListInit(@Body TemplateGetReq templateListGetReq);

    @POST("/v1/corp/printer/add/update")
    Observable<BaseResponse<Boolean>> printTemplateAddUpdate(@Body TemplatePrint template);

    @POST("/v1/corp/printer/default")
    Observable<BaseResponse<TemplatePrint>> printTemplateDefault(@Body TemplateDefaultGetReq templateDefaultGetReq);

    @POST("/v1/corp/printer/delete")
    Observable<BaseResponse<Integer>> printTemplateDelete(@Body TemplateDeleteReq templateDeleteReq);

}
