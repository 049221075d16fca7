// Stand-in for the Flutter engine's FlutterPlugin: the engine is a host that can't run here.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {

        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(FlutterEngine flutterEngine) {
            this.flutterEngine = flutterEngine;
        }

        public FlutterEngine getFlutterEngine() {
            return flutterEngine;
        }
    }
}
