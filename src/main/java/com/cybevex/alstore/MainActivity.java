/*
 * Runs the default Flutter engine setup, then attaches AsPushPlugin and builds a
 * PlatformChannelSetup on the same engine, keeping no reference, so its constructor must do all
 * its work.
 */
package com.cybevex.alstore;

import com.cybevex.alstore.channel.PlatformChannelSetup;
import com.cybevex.alstore.push.AsPushPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public final class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new AsPushPlugin());
        new PlatformChannelSetup(flutterEngine);
    }
}
