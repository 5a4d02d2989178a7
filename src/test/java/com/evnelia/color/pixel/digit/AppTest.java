package com.evnelia.color.pixel.digit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** The messages the stand-in under this tag logged. */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void startWithoutConsentOnlyPreInits() {
        assertEquals(List.of("preInit YOUR_UMENG_APPKEY xiaomi"), log("UMConfigure"));
        assertTrue(log("PlatformConfig").isEmpty());
        assertTrue(log("MiCommplatform").isEmpty());
        assertTrue(log("MiMoNewSdk").isEmpty());
    }
}
