/*
 * Robolectric test that the manifest starts AlstoreApplication, and that startup logs the channel
 * code and then the client version under the tag AlstoreApplication.
 */
package com.cybevex.alstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import lib.common.base.util.core.GlobalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AlstoreApplicationTest {

    @Test
    public void startsFromManifestAndLogsChannelAndVersion() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AlstoreApplication);
        // Reading through GlobalContext also shows that startup attached a context; otherwise
        // getApplicationInfo would throw NullPointerException.
        assertEquals(AlstoreApplication.class.getName(),
                GlobalContext.getApplicationInfo().className);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AlstoreApplication");
        // The indexes require these to be the first two entries under that tag, in this order.
        assertEquals("客户端渠道号: TG79601", logs.get(0).msg);
        assertEquals("客户端cv: 1.0.0", logs.get(1).msg);
    }
}
