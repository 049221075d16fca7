// Stand-in for the Flutter engine: no Dart runs; it holds the messenger, the platform channel and
// attaches the plugins that are added to it.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformChannel platformChannel = new PlatformChannel(dartExecutor);
    private final Plugins plugins = new Plugins();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformChannel getPlatformChannel() {
        return platformChannel;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public final class Plugins {

        public void add(FlutterPlugin plugin) {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(FlutterEngine.this));
        }
    }
}
