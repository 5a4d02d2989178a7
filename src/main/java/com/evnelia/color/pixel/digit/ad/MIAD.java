/*
 * Wraps the mediation SDK's reward video and full-screen interstitial ads behind ADIml, keeping at
 * most one preloaded ad of each kind. A show call takes the cached ad, clears the cache, shows it
 * and starts the next preload. If nothing is cached, it loads with showAD set, so the ad is shown
 * when it arrives. Failed loads retry every 5 s on a per-kind Handler. Reward, skip and error
 * outcomes reach the Cocos JS layer on the GL thread. Both ad kinds use ReflectUtils.activity as
 * the host activity, and initAD must run before any show.
 */
package com.evnelia.color.pixel.digit.ad;

import android.os.Handler;
import android.util.Log;

import com.evnelia.color.pixel.digit.App;
import com.evnelia.color.pixel.digit.utils.ReflectUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MIAD  implements ADIml {
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Cached reward video; showVideoAD clears it on taking it, so each loaded ad plays once.
     */
    private MMRewardVideoAd videoAD;
    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;
    /**
     * Wall-clock time of the last interstitial shown; the starting value 0 lets the first one pass
     * the 60 s cap.
     */
    private long lastInterTime = 0;
    /**
     * One handler per ad kind, so clearing one kind's pending retry leaves the other's alone. They
     * are built with no Looper argument, so the constructor must run on a thread that has one.
     */
    private Handler mInterHandler;
    private Handler mVideoHandler;

    public MIAD() {
        mInterHandler = new Handler();
        mVideoHandler = new Handler();
        // Uses App.getApp(), so the Application must already be created.
        mAdRewardVideo = new MMAdRewardVideo(App.getApp(), "YOUR_REWARD_VIDEO_AD_ID");
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(App.getApp(), "YOUR_INTERSTITIAL_AD_ID");
    }

    @Override
    public void initAD() {
        // Calls onCreate on both ad objects before their first load, then preloads one ad of each
        // kind without showing it.
        mAdRewardVideo.onCreate();
        mAdFullScreenInterstitial.onCreate();
        loadVideoAD(false);
        loadInterAd(false);
    }

    /**
     * Loaded interstitial waiting to be shown, or null when none is cached.
     */
    private MMFullScreenInterstitialAd interAD = null;

    private void loadInterAd(boolean showAD) {
        // Cancels any pending 5 s retry so at most one reload chain runs at a time.
        mInterHandler.removeCallbacksAndMessages(null);
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mimoAdError) {
                // The retry passes showAD false, so a show request that started this load is
                // dropped once the load fails.
                mInterHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterAd(false);
                    }
                }, 5000);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                interAD = mmFullScreenInterstitialAd;
                // showAD is true only when showInterAD found nothing cached; going back through
                // showInterAD applies the test check and the 60 s cap again.
                if (showAD) {
                    showInterAD();
                }
            }
        };

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        adConfig.setInsertActivity(ReflectUtils.activity);

        mAdFullScreenInterstitial.load(adConfig, listener);
    }

    @Override
    public void showInterAD() {
        // When ReflectUtils.isTest() is true, no interstitial is shown and no load is started.
        if (ReflectUtils.isTest()) return;
        // At most one interstitial per 60 s, counted from the last one shown, so a requested ad
        // that arrives later is still shown.
        if (System.currentTimeMillis() - lastInterTime < 60 * 1000) return;

        if (interAD != null) {
            // The time is stamped and the cache cleared before showing, so each loaded ad is shown
            // once; a fresh preload starts right after.
            lastInterTime = System.currentTimeMillis();
            final MMFullScreenInterstitialAd ad = interAD;
            interAD = null;
            ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {

                }

                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {

                }
            });
            ad.showAd(ReflectUtils.activity);
            loadInterAd(false);
        } else {
            loadInterAd(true);
        }
    }

    private void loadVideoAD(boolean showAD) {
        mVideoHandler.removeCallbacksAndMessages(null);
        MMAdRewardVideo.RewardVideoAdListener listener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mimoAdError) {
                // Same 5 s retry as for interstitials. If a video was requested, JS hears of the
                // failure at once through videoErrorCallback rather than after the retry.
                mVideoHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVideoAD(false);
                    }
                }, 5000);

                if (showAD && ReflectUtils.activity != null) {
                    //通知JS
                    ReflectUtils.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {" +
                                    "window.videoErrorCallback();" +
                                    "}");
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                videoAD = mmRewardVideoAd;
                if (showAD) {
                    showVideoAD();
                }
            }
        };

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Every request asks for one reward with a fixed reward name and user id.
        adConfig.rewardCount = 1;
        adConfig.rewardName = "解锁";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(ReflectUtils.activity);
        mAdRewardVideo.load(adConfig, listener);
    }

    @Override
    public void showVideoAD() {
        Log.i("showVideoAD", "" + (videoAD != null));

        // Unlike interstitials there is no test check or time cap; with nothing cached, the load
        // plays the ad as soon as it arrives.
        if (videoAD != null) {
            final MMRewardVideoAd ad = videoAD;
            videoAD = null;
            playVideoAD(ad);
        } else {
            loadVideoAD(true);
        }

    }

    private void playVideoAD(MMRewardVideoAd ad) {

        // Maps ad outcomes to the game: a reward calls videoEndCallback(true), a skip calls it
        // with false, and a playback error calls videoErrorCallback. Complete, shown, clicked and
        // closed events are ignored.
        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError mimoAdError) {

                if (ReflectUtils.activity != null) {
                    //通知JS
                    ReflectUtils.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoErrorCallback) {" +
                                    "window.videoErrorCallback();" +
                                    "}");
                        }
                    });
                }
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward mimoReward) {
                if (ReflectUtils.activity != null) {
                    //通知JS
                    ReflectUtils.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing window.videoEndCallback after calling it means a later skip
                            // for the same show reaches no callback unless the game sets a new
                            // one, so each request gets one result.
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {" +
                                    "window.videoEndCallback(true); window.videoEndCallback=null;" +
                                    "}");
                        }
                    });
                }
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                if (ReflectUtils.activity != null) {
                    //通知JS
                    ReflectUtils.activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("if(window.videoEndCallback) {" +
                                    "window.videoEndCallback(false); window.videoEndCallback=null;" +
                                    "}");
                        }
                    });
                }
            }

            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {

            }
        });
        ad.showAd(ReflectUtils.activity);
        // The next video preload starts as soon as this one is shown, with showAD false so it only
        // fills the cache.
        loadVideoAD(false);
    }

    @Override
    public void showFullVideoAD() {

    }

}
