package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for Flutter's application class (Flutter's engine is not served here): a plain
 * Application, so the app's own Application subclass runs as it would in the host.
 */
public class FlutterApplication extends Application {
}
