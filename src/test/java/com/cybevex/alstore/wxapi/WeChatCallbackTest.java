/*
 * For WXEntryActivity and WXPayEntryActivity, resolves an explicit intent by class name through
 * the package manager. It checks that the manifest entry names that class and is exported, then
 * creates the activity and expects it to finish at once.
 */
package com.cybevex.alstore.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @Test
    public void callbackActivitiesResolveByNameStartAndFinish() {
        Context context = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> type
                : Arrays.asList(WXEntryActivity.class, WXPayEntryActivity.class)) {
            Intent intent = new Intent().setClassName(context.getPackageName(), type.getName());
            ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
            assertEquals(type.getName(), info.name);
            // exported lets an intent from another app start these activities.
            assertTrue(info.exported);
            // isFinishing right after setup() means onCreate has already called finish.
            assertTrue(Robolectric.buildActivity(type, intent).setup().get().isFinishing());
        }
    }
}
