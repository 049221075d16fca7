/*
 * Checks that MainActivity's engine answers the as_push channel. getPlatformVersion is expected to
 * give "Android 15" here, setup succeeds, and an unknown method answers notImplemented.
 */
package com.cybevex.alstore.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybevex.alstore.MainActivity;
import com.cybevex.alstore.RecordingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsPushPluginTest {

    @Test
    public void answersOnTheAsPushChannel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Android 15",
                RecordingResult.send(activity, "as_push", "getPlatformVersion").value);
        RecordingResult setup = RecordingResult.send(activity, "as_push", "setup");
        // This combination can only come from success(null): error would have set value to its
        // code and message text.
        assertTrue(setup.answered && !setup.notImplemented && setup.value == null);
        assertTrue(RecordingResult.send(activity, "as_push", "getChannelInfo").notImplemented);
    }
}
