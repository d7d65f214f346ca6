/*
 * Starts a session from Flutter. The init call copies the token and the staff and corp ids into
 * static fields of ApplicationUtil, stores the API address in preferences, and then asks the
 * server for the corp's print templates. Flutter gets its answer only after that reply. On success
 * the list is written into the TemplateDao cache, which the print channel reads defaults from.
 * Otherwise an error with code init and a readable message is sent.
 */
package cn.melroren.app.plugins;

import android.app.Activity;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateGetReq;
import cn.melroren.app.framework.api.Api;
import cn.melroren.app.framework.base.ApplicationUtil;
import cn.melroren.app.framework.base.BaseResponse;
import cn.melroren.app.framework.entity.IExtraCode;
import cn.melroren.app.framework.sql.db.TemplateDao;
import cn.melroren.app.framework.utils.ExceptionHandle;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Channel cn.melroren.app/init. Method init (token, staffId, corpId, apiUrl) starts the session,
 * then fetches the corp's templates and caches them; it replies once they are cached.
 */
public class FlutterInitPlugin implements MethodChannel.MethodCallHandler {
    private final Activity activity;

    private FlutterInitPlugin(Activity activity) {
        this.activity = activity;
    }

    public static void registerWith(Activity activity, BinaryMessenger messenger) {
        new MethodChannel(messenger, "cn.melroren.app/init").setMethodCallHandler(new FlutterInitPlugin(activity));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"init".equals(call.method)) {
            result.notImplemented();
            return;
        }
        ApplicationUtil.token = call.argument("token");
        // Flutter's standard codec sends a Dart int as Integer or Long depending on its size, so
        // toLong reads both through Number; a missing id stays null.
        ApplicationUtil.STAFF_ID = toLong(call.argument("staffId"));
        ApplicationUtil.CORP_ID = toLong(call.argument("corpId"));
        // Written before the request is made; the tests point the app at their local server
        // through this value.
        SharedPreferencesUtil.putData(IExtraCode.SELECT_API_URL, call.argument("apiUrl"));
        TemplateGetReq req = new TemplateGetReq();
        req.setCorpId(ApplicationUtil.CORP_ID);
        Api.getApiService().printTemplateListInit(req).enqueue(new Callback<BaseResponse<List<TemplatePrint>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<TemplatePrint>>> call, Response<BaseResponse<List<TemplatePrint>>> response) {
                BaseResponse<List<TemplatePrint>> body = response.body();
                // Retrofit gives a null body for a non-success HTTP status or an empty reply; a
                // body whose success flag is off carries the server's own message.
                if (body == null || !body.isSuccess()) {
                    result.error("init", body == null ? ExceptionHandle.handleException(new HttpException(response)).message : body.getMsg(), null);
                    return;
                }
                // The cache is filled before success is sent, so a print call made right after
                // init finds the templates.
                TemplateDao.getInstance(activity).insertItem(body.getData());
                result.success(true);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<TemplatePrint>>> call, Throwable t) {
                result.error("init", ExceptionHandle.handleException(t).message, null);
            }
        });
    }

    private static Long toLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }
}
