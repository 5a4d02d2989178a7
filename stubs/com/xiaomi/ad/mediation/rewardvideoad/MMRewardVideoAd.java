// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: showing a reward video plays it
// through (shown, complete, reward, closed). The last ad shown keeps its listener, so a skip or an
// error can be played through it.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public static MMRewardVideoAd lastShown;
    private final String adId;
    public RewardVideoAdInteractionListener interactionListener;

    MMRewardVideoAd(String adId) {
        this.adId = adId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        Log.i("MMRewardVideoAd", "showAd " + adId + " on " + activity);
        lastShown = this;
        interactionListener.onAdShown(this);
        interactionListener.onAdVideoComplete(this);
        interactionListener.onAdReward(this, new MMAdReward());
        interactionListener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }
}
