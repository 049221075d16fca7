// Stand-in for the Flutter engine's FlutterApplication: the engine is a host that can't run here.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
