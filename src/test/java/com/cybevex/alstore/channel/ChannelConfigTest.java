/*
 * Tests ChannelConfig. readFromApk writes a zip of empty entries with the given names, points the
 * application's sourceDir at it, and calls the private static readChannelInfoFromApk by
 * reflection, so each result depends only on those entry names. Other tests check the default
 * channel info, the client version and the flutter/platform answers.
 */
package com.cybevex.alstore.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybevex.alstore.MainActivity;
import com.cybevex.alstore.RecordingResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Points the app's APK at a zip holding the given entries and reads the channel from it. */
    private String readFromApk(String... entries) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.closeEntry();
            }
        }
        // Changing sourceDir on the application's ApplicationInfo is what redirects the read to
        // the temporary zip.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        Method read = ChannelConfig.class.getDeclaredMethod("readChannelInfoFromApk");
        read.setAccessible(true);
        // String.valueOf turns a null result into the text "null", which the tests compare
        // against.
        return String.valueOf(read.invoke(null));
    }

    @Test
    public void readsChannelAndAdMasterEntries() throws Exception {
        // The entry order in the zip doesn't matter. adm_channel_42 gives adMasterChannelId 42,
        // and channel_A;B;C maps to adCode A, channelCode B and licenceId C.
        assertEquals("{licenceId:'C',adCode:'A',channelCode:'B',adMasterChannelId:'42'}",
                readFromApk("classes.dex", "META-INF/adm_channel_42", "META-INF/channel_A;B;C"));
        // A fourth part D is ignored, and with no adm_channel entry adMasterChannelId prints as
        // null.
        assertEquals("{licenceId:'C',adCode:'A',channelCode:'B',adMasterChannelId:'null'}",
                readFromApk("META-INF/channel_A;B;C;D"));
    }

    @Test
    public void incompleteOrMissingChannelLeavesTheDefault() throws Exception {
        // Two parts give null even with an adm entry present, and so does a trailing semicolon
        // after the second part.
        assertEquals("null", readFromApk("META-INF/channel_A;B", "META-INF/adm_channel_42"));
        assertEquals("null", readFromApk("META-INF/channel_A;B;"));
        try {
            // With no channel entry at all the read throws NullPointerException, which reflection
            // wraps in InvocationTargetException.
            readFromApk("META-INF/adm_channel_42");
            throw new AssertionError("a missing channel entry must fail the lookup");
        } catch (InvocationTargetException expected) {
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
        // The app's own package holds no channel entry, so getChannelInfo keeps the default.
        assertEquals("{licenceId:'YOUR_LICENCE_ID',adCode:'JZG79601',channelCode:'TG79601',"
                + "adMasterChannelId:'null'}", ChannelConfig.getChannelInfo().toString());
    }

    @Test
    public void clientVersionComesFromTheManifest() {
        assertEquals("1.0.0", ChannelConfig.getClientVersion());
    }

    @Test
    public void answersGetChannelInfoOnThePlatformChannel() throws Exception {
        // setup() runs onCreate, where FlutterActivity builds the engine and MainActivity
        // registers its handlers on it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONObject info = (JSONObject) RecordingResult.send(activity, "flutter/platform",
                "getChannelInfo").value;
        // The answer is a JSONObject whose short keys lc, cc and cv carry the licence id, channel
        // code and client version.
        assertEquals("YOUR_LICENCE_ID", info.getString("lc"));
        assertEquals("TG79601", info.getString("cc"));
        assertEquals("1.0.0", info.getString("cv"));
        // A method the handler doesn't know, such as getVersion, answers notImplemented.
        assertTrue(RecordingResult.send(activity, "flutter/platform", "getVersion").notImplemented);
    }
}
