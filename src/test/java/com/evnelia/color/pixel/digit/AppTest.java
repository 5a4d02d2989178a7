/*
 * Checks App's consent-gated start by the lines each SDK logs. Without consent only Umeng's
 * preInit runs. Saved consent, consent given at run time, or the momoyu channel each run the full
 * init of Umeng, the share platforms, the game center and the ad SDK.
 */
package com.evnelia.color.pixel.digit;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evnelia.color.pixel.digit.utils.ReflectUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric builds a fresh App for each test and has already run its onCreate, so every test
     * begins after one plain start.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** The messages the stand-in under this tag logged. */
    public static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /**
     * The channel comes from the manifest's UMENG_CHANNEL, which is xiaomi unless a test changes
     * it, and it selects the WeChat keys; the last field of the Umeng line is the push secret,
     * null here.
     */
    private static void assertFullInit(String channel, String weixin) {
        assertEquals(List.of("init YOUR_UMENG_APPKEY " + channel + " 1 null"), log("UMConfigure"));
        assertEquals(List.of("setPageCollectionMode AUTO"), log("MobclickAgent"));
        assertEquals(List.of("setWeixin " + weixin,
                "setWXFileProvider com.evnelia.color.pixel.digit.fileprovider",
                "setQQZone YOUR_QQ_APPID YOUR_QQ_APPKEY",
                "setQQFileProvider com.evnelia.color.pixel.digit.fileprovider"), log("PlatformConfig"));
        assertEquals(List.of("onUserAgreed com.anime.girl.art.puzzle.mi"), log("MiCommplatform"));
        assertEquals(List.of("init YOUR_MI_APP_ID 艺术拼图大师 debug=false"), log("MiMoNewSdk"));
    }

    @Test
    public void startWithoutConsentOnlyPreInits() {
        assertEquals(List.of("preInit YOUR_UMENG_APPKEY xiaomi"), log("UMConfigure"));
        assertTrue(log("PlatformConfig").isEmpty());
        assertTrue(log("MiCommplatform").isEmpty());
        assertTrue(log("MiMoNewSdk").isEmpty());
    }

    @Test
    public void startWithSavedConsentRunsFullInit() {
        // commit writes synchronously, so the second onCreate reads the flag; the clear then drops
        // the first start's preInit line.
        app.getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("agreeUserPolicy", true).commit();
        ShadowLog.clear();
        app.onCreate();
        assertFullInit("xiaomi", "YOUR_WX_APPID_XIAOMI YOUR_WX_APPSECRET_XIAOMI");
    }

    @Test
    public void consentAtRunTimeIsSavedAndRunsFullInitNow() {
        ShadowLog.clear();
        // Only initUmeng runs here, not onCreate, so the log holds just the full init.
        ReflectUtils.agreeUserPolicy();
        assertTrue(app.getSharedPreferences("config", MODE_PRIVATE).getBoolean("agreeUserPolicy", false));
        assertFullInit("xiaomi", "YOUR_WX_APPID_XIAOMI YOUR_WX_APPSECRET_XIAOMI");
    }

    @Test
    public void momoyuChannelStartsInFullWithoutConsent() {
        // Edits the package info that Robolectric serves, so the re-run of onCreate reads momoyu
        // as its channel with no saved consent.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "momoyu");
        ShadowLog.clear();
        app.onCreate();
        assertFullInit("momoyu", "YOUR_WX_APPID YOUR_WX_APPSECRET");
    }

    @Test
    public void getADInitStartsTheAdSdkOnceAndThenReportsIt() {
        // The second call must return true without a second MiMoNewSdk init, which the single log
        // line proves.
        assertTrue(app.getADInit());
        assertTrue(app.getADInit());
        assertEquals(1, log("MiMoNewSdk").size());
    }
}
