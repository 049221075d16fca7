/*
 * Flutter plugin that registers a method channel named as_push and answers it: getPlatformVersion
 * returns "Android " plus the OS release, setup succeeds with null, and anything else is not
 * implemented.
 */
package com.cybevex.alstore.push;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * AsPushPlugin
 */
public final class AsPushPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        MethodChannel channel =
                new MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "as_push");
        // The handler is a fresh AsPushPlugin rather than this instance; the class has no fields,
        // so either one answers the same.
        channel.setMethodCallHandler(new AsPushPlugin());
    }

    /**
     * Nothing is released on detach, and the channel created on attach is not kept in a field.
     */
    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("getPlatformVersion".equals(call.method)) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if ("setup".equals(call.method)) {
            // Nothing to do for "setup" but answer it, so that the Dart side's call completes.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
