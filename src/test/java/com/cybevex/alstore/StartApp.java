package com.cybevex.alstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the manifest's launcher activity, then plays the Dart side once.
 * Run by the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch =
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FlutterActivity activity =
                (FlutterActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("flutter/platform getChannelInfo -> "
                + RecordingResult.send(activity, "flutter/platform", "getChannelInfo"));
        System.out.println("as_push getPlatformVersion -> "
                + RecordingResult.send(activity, "as_push", "getPlatformVersion"));
    }
}
