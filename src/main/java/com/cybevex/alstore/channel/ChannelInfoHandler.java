/*
 * Answers the Flutter method getChannelInfo with a JSON object holding the licence id under lc,
 * the channel code under cc and the client version under cv, all taken from ChannelConfig; any
 * other method is reported as not implemented.
 */
package com.cybevex.alstore.channel;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向 Flutter 提供渠道信息
 */
final class ChannelInfoHandler implements MethodChannel.MethodCallHandler {

    /**
     * Shared handler that PlatformChannelSetup installs.
     */
    public static final ChannelInfoHandler INSTANCE = new ChannelInfoHandler();

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if ("getChannelInfo".equals(methodCall.method)) {
            ChannelConfig.ChannelInfo channelInfo = ChannelConfig.getChannelInfo();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("lc", channelInfo.licenceId);
                jsonObject.put("cc", channelInfo.channelCode);
                jsonObject.put("cv", ChannelConfig.getClientVersion());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            result.success(jsonObject);
            // Returning here keeps the call from also being answered with notImplemented.
            return;
        }
        // Reached for a null method name or an unknown method.
        result.notImplemented();
    }
}
