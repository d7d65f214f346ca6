/*
 * Hosts the Flutter UI and wires native plugins into its engine. The generated plugin registrant
 * runs first, then four app plugins are registered against the same Dart executor, with this
 * activity as context.
 */
package cn.melroren.app;

import android.util.Log;

import cn.melroren.app.plugins.FlutterCheckUpPlugin;
import cn.melroren.app.plugins.FlutterInitPlugin;
import cn.melroren.app.plugins.FlutterJumpPlugin;
import cn.melroren.app.plugins.FlutterPrintPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // Each app plugin gets this activity plus the engine's DartExecutor, and all four are
        // registered after the generated plugins.
        FlutterInitPlugin.registerWith(this, flutterEngine.getDartExecutor());
        FlutterJumpPlugin.registerWith(this, flutterEngine.getDartExecutor());
        FlutterPrintPlugin.registerWith(this, flutterEngine.getDartExecutor());
        FlutterCheckUpPlugin.registerWith(this, flutterEngine.getDartExecutor());
        Log.d("print", "--------MainActivity--------");

    }
}
