/*
 * Drives MIAD through ReflectUtils the way the game does. It reads what reached JavaScript from
 * the bridge's log and counts ad loads and shows by their SDK log tags. The main looper's clock is
 * moved by hand, so load answers and the minute between interstitials can be tested.
 */
package com.evnelia.color.pixel.digit.ad;

import static com.evnelia.color.pixel.digit.AppTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnelia.color.pixel.digit.utils.ReflectUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The ads as the game's JavaScript asks for them through ReflectUtils. */
@RunWith(RobolectricTestRunner.class)
public class MIADTest {
    /**
     * The scripts a reward video sends: REWARD and SKIP call videoEndCallback with true or false
     * and then clear it, so it fires once; ERROR calls videoErrorCallback and leaves it set.
     */
    private static final String REWARD = "evalString if(window.videoEndCallback) {window.videoEndCallback(true); window.videoEndCallback=null;}";
    private static final String SKIP = "evalString if(window.videoEndCallback) {window.videoEndCallback(false); window.videoEndCallback=null;}";
    private static final String ERROR = "evalString if(window.videoErrorCallback) {window.videoErrorCallback();}";

    private static void openGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Robolectric's clock starts near 0; a phone's stands far past the 60 s interstitial spacing.
        idle(Duration.ofMinutes(1));
        // Drops the preload's lines, so the counts below start from the test's own request.
        ShadowLog.clear();
    }

    /**
     * idleFor moves the clock forward and runs every task due by then; Duration.ZERO runs only the
     * tasks due now.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static List<String> scripts() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void rewardVideoPlaysThenPreloadsAndReportsRewardSkipAndError() {
        // Giving consent first starts the ad SDK, so the activity's preload succeeds; a request
        // then yields one showAd and one new load.
        ReflectUtils.agreeUserPolicy();
        openGame();
        ReflectUtils.showVideoAD();
        idle(Duration.ZERO);
        assertEquals(1, log("MMRewardVideoAd").size());
        assertEquals(1, log("MMAdRewardVideo").size());
        MMRewardVideoAd ad = MMRewardVideoAd.lastShown;
        // Replays a skip and then a render error through the listener MIAD gave the shown ad,
        // which adds SKIP and ERROR after REWARD.
        ad.interactionListener.onAdVideoSkipped(ad);
        ad.interactionListener.onAdError(ad, new MMAdError("render"));
        idle(Duration.ZERO);
        assertEquals(List.of(REWARD, SKIP, ERROR), scripts());
    }

    @Test
    public void rewardVideoWithNothingCachedPlaysOnArrival() {
        ReflectUtils.agreeUserPolicy();
        openGame();
        ReflectUtils.showVideoAD();
        // The second request finds nothing cached and plays the next ad to arrive, so both
        // requests give REWARD.
        ReflectUtils.showVideoAD();
        idle(Duration.ZERO);
        assertEquals(2, log("MMRewardVideoAd").size());
        assertEquals(List.of(REWARD, REWARD), scripts());
    }

    @Test
    public void beforeConsentRequestedVideoReportsErrorAndRetriesSilently() {
        openGame();
        // Without consent every load fails, so the request gets ERROR at once; the retries within
        // 5 s reach the game with no second ERROR.
        ReflectUtils.showVideoAD();
        idle(Duration.ZERO);
        assertEquals(List.of(ERROR), scripts());
        idle(Duration.ofSeconds(5));
        assertEquals(2, log("MMAdRewardVideo").size());
        assertEquals(List.of(ERROR), scripts());
    }

    @Test
    public void interstitialShowsAtMostOncePerMinute() {
        ReflectUtils.agreeUserPolicy();
        openGame();
        ReflectUtils.showInterAD();
        idle(Duration.ZERO);
        assertEquals(1, log("MMFullScreenInterstitialAd").size());
        assertEquals(1, log("MMAdFullScreenInterstitial").size());
        // A request 30 s after the first show is dropped; 30 + 31 = 61 s passes the 60 s spacing,
        // so the third request shows.
        idle(Duration.ofSeconds(30));
        ReflectUtils.showInterAD();
        idle(Duration.ZERO);
        assertEquals(1, log("MMFullScreenInterstitialAd").size());
        idle(Duration.ofSeconds(31));
        ReflectUtils.showInterAD();
        idle(Duration.ZERO);
        assertEquals(2, log("MMFullScreenInterstitialAd").size());
    }

    @Test
    public void failedInterstitialLoadsRetryAndARequestedOneShowsOnArrival() {
        openGame();
        idle(Duration.ofSeconds(10));
        assertEquals(2, log("MMAdFullScreenInterstitial").size());
        // Consent given mid-test starts the SDK; the requested interstitial shows from a retried
        // load, and interstitials send no script to JavaScript.
        ReflectUtils.agreeUserPolicy();
        ReflectUtils.showInterAD();
        idle(Duration.ZERO);
        assertEquals(1, log("MMFullScreenInterstitialAd").size());
        assertTrue(scripts().isEmpty());
    }
}
