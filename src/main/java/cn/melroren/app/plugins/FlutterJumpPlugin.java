/*
 * Maps a method name from Flutter to one of three native activities and starts it from the
 * activity given at registration. Unknown names are answered as not implemented and return before
 * anything starts. A known name is answered with success as soon as startActivity is called,
 * without waiting for the screen.
 */
package cn.melroren.app.plugins;

import android.app.Activity;
import android.content.Intent;
import cn.melroren.app.biz.print.BluetoothPrinterActivity;
import cn.melroren.app.biz.print.PrintTemplateActivity;
import cn.melroren.app.biz.print.needle.PrinterTestActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Channel cn.melroren.app/jump: opens the native screens (printTemplate, bluetoothPrinter,
 * printerTest).
 */
public class FlutterJumpPlugin implements MethodChannel.MethodCallHandler {
    private final Activity activity;

    private FlutterJumpPlugin(Activity activity) {
        this.activity = activity;
    }

    public static void registerWith(Activity activity, BinaryMessenger messenger) {
        new MethodChannel(messenger, "cn.melroren.app/jump").setMethodCallHandler(new FlutterJumpPlugin(activity));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Class<?> screen;
        switch (call.method) {
            case "printTemplate":
                screen = PrintTemplateActivity.class;
                break;
            case "bluetoothPrinter":
                screen = BluetoothPrinterActivity.class;
                break;
            case "printerTest":
                screen = PrinterTestActivity.class;
                break;
            default:
                result.notImplemented();
                return;
        }
        activity.startActivity(new Intent(activity, screen));
        // Flutter gets no result back from the opened screen.
        result.success(null);
    }
}
