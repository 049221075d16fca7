/*
 * Sets up the Flutter application process: DexInstaller.install runs as soon as the base context
 * is attached, then onCreate registers this application with GlobalContext and logs the channel
 * code and client version from ChannelConfig.
 */
package com.cybevex.alstore;

import android.content.Context;
import android.util.Log;

import com.cybevex.alstore.channel.ChannelConfig;

import dex.loader.DexInstaller;

import io.flutter.app.FlutterApplication;

import lib.common.base.util.core.GlobalContext;

public final class AlstoreApplication extends FlutterApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        DexInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These calls must come before the ChannelConfig calls below, because its lookups go
        // through GlobalContext.
        GlobalContext.attachContext(this);
        GlobalContext.attachApplication(this);
        Log.i("AlstoreApplication",
                String.format("客户端渠道号: %s", ChannelConfig.getChannelCode()));
        Log.i("AlstoreApplication",
                String.format("客户端cv: %s", ChannelConfig.getClientVersion()));
    }
}
