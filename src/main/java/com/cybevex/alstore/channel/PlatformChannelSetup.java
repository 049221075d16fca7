/*
 * Constructing it routes the engine's platform-channel method calls to
 * ChannelInfoHandler.INSTANCE, which answers getChannelInfo.
 */
package com.cybevex.alstore.channel;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * 自定义通道
 */
public final class PlatformChannelSetup {

    public PlatformChannelSetup(FlutterEngine flutterEngine) {
        flutterEngine.getPlatformChannel().channel.setMethodCallHandler(ChannelInfoHandler.INSTANCE);
    }
}
