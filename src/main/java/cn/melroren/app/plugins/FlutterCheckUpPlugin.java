/*
 * Handles one Flutter method channel. registerWith binds a new handler to the messenger. For
 * checkUpgrade, onMethodCall starts Bugly's upgrade check and answers success at once with no
 * value, without waiting for the check's outcome. Any other method name is answered as not
 * implemented.
 */
package cn.melroren.app.plugins;

import android.app.Activity;
import com.tencent.bugly.beta.Beta;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel cn.melroren.app/checkup: checkUpgrade asks Bugly for a new version.
 */
public class FlutterCheckUpPlugin implements MethodChannel.MethodCallHandler {
    public static void registerWith(Activity activity, BinaryMessenger messenger) {
        new MethodChannel(messenger, "cn.melroren.app/checkup").setMethodCallHandler(new FlutterCheckUpPlugin());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("checkUpgrade".equals(call.method)) {
            Beta.checkUpgrade();
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
