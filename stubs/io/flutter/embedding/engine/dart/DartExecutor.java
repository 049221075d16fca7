// Stand-in for the Flutter engine's DartExecutor, the messenger between Dart and the app. No codec
// and no Dart: it keeps the handler of each channel and lets the Dart side's part send a call.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /** A later handler for the same channel replaces the earlier one. */
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Sends a call from the Dart side; a channel with no handler answers notImplemented. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
