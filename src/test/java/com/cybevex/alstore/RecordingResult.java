/*
 * send dispatches a MethodCall with null arguments through the engine's DartExecutor and returns
 * the recorder. A handler that answers during the call has already filled the fields when send
 * returns.
 */
package com.cybevex.alstore;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Plays the Dart side: sends one call to a channel of the activity's engine and keeps the answer.
 */
public final class RecordingResult implements MethodChannel.Result {

    /**
     * answered becomes true after any of the three outcomes. notImplemented marks the third, and
     * value holds either a success result or an error's text.
     */
    public boolean answered;
    public boolean notImplemented;
    public Object value;

    public static RecordingResult send(FlutterActivity activity, String channel, String method) {
        RecordingResult result = new RecordingResult();
        activity.getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method, null),
                result);
        return result;
    }

    @Override
    public void success(Object result) {
        answered = true;
        value = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        answered = true;
        // Error details are dropped: code E with message bad is stored as "E: bad".
        value = errorCode + ": " + errorMessage;
    }

    @Override
    public void notImplemented() {
        answered = true;
        notImplemented = true;
    }

    @Override
    public String toString() {
        // Prints the value through String.valueOf, so an unanswered call or a null success prints
        // "null".
        return notImplemented ? "notImplemented" : String.valueOf(value);
    }
}
