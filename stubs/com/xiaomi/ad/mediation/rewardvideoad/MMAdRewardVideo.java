// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: a load answers on the main
// looper, with an error while the SDK is not started, else with a new reward video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    private final Context context;
    private final String adId;

    public MMAdRewardVideo(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
        Log.i("MMAdRewardVideo", "onCreate " + adId);
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        Log.i("MMAdRewardVideo", "load " + adId + " " + config.rewardCount + " " + config.rewardName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.isStarted(context)) {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd(adId));
                } else {
                    listener.onRewardVideoAdLoadError(new MMAdError("sdk not started"));
                }
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
