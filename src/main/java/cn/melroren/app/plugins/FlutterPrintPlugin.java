/*
 * Both methods decode the order JSON with fastjson into OrderInfoEntity and read serviceType as a
 * number. preview only starts the preview activity, with the order and the type as extras. print
 * needs two things cached earlier: the default template for the order's corp and service type,
 * stored in TemplateDao by the init channel, and the paired printer saved under
 * Constants.BLUE_INFO. If either is missing the call ends with an error. Otherwise the template,
 * the order and the printer address go to BluetoothPrintService, and Flutter is answered as soon
 * as the service is started.
 */
package cn.melroren.app.plugins;

import android.app.Activity;
import android.content.Intent;
import cn.melroren.app.biz.print.BluetoothPrintService;
import cn.melroren.app.biz.print.PrintViewActivity;
import cn.melroren.app.biz.print.entity.BluetoothEntity;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.framework.base.Constants;
import cn.melroren.app.framework.entity.IExtraCode;
import cn.melroren.app.framework.sql.db.TemplateDao;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import com.alibaba.fastjson.JSON;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel cn.melroren.app/print, arguments order (the order as JSON) and serviceType: preview opens
 * the print preview of the order; print prints it with the corp's cached default template on the
 * chosen printer.
 */
public class FlutterPrintPlugin implements MethodChannel.MethodCallHandler {
    private final Activity activity;

    private FlutterPrintPlugin(Activity activity) {
        this.activity = activity;
    }

    public static void registerWith(Activity activity, BinaryMessenger messenger) {
        new MethodChannel(messenger, "cn.melroren.app/print").setMethodCallHandler(new FlutterPrintPlugin(activity));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"preview".equals(call.method) && !"print".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // The cast makes String.valueOf use its Object overload; the order arrives as a JSON
        // string.
        OrderInfoEntity order = JSON.parseObject(String.valueOf((Object) call.argument("order")), OrderInfoEntity.class);
        // Read through Number because the codec may deliver Integer or Long.
        int serviceType = ((Number) call.argument("serviceType")).intValue();
        if ("preview".equals(call.method)) {
            activity.startActivity(new Intent(activity, PrintViewActivity.class)
                    .putExtra(IExtraCode.PRINT_TEMPLATE_PARAMS, order)
                    .putExtra(IExtraCode.PRINT_TEMPLATE_SERVICE_TYPE, serviceType));
            result.success(null);
            return;
        }
        // The template is checked before the printer, so when neither is cached the template error
        // is the one reported.
        TemplatePrint template = TemplateDao.getInstance(activity).queryDefault(order.getCorpId(), serviceType);
        if (template == null) {
            result.error("print", "联系客服配置权限", null);
            return;
        }
        BluetoothEntity printer = SharedPreferencesUtil.getHashMapDataToObject(Constants.BLUE_INFO, BluetoothEntity.class);
        if (printer == null) {
            result.error("print", "请匹配蓝牙", null);
            return;
        }
        activity.startService(new Intent(activity, BluetoothPrintService.class)
                .putExtra(IExtraCode.PRINT_TEMPLATE, template)
                .putExtra(IExtraCode.PRINT_TEMPLATE_PARAMS, order)
                .putExtra(IExtraCode.PRINT_BLUETOOTH, printer.getAddress()));
        result.success(null);
    }
}
