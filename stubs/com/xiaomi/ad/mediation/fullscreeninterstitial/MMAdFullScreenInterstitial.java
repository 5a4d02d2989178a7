// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: a load answers on the main
// looper, with an error while the SDK is not started, else with a new interstitial.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdFullScreenInterstitial {
    private final Context context;
    private final String adId;

    public MMAdFullScreenInterstitial(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
        Log.i("MMAdFullScreenInterstitial", "onCreate " + adId);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        Log.i("MMAdFullScreenInterstitial", "load " + adId + " " + config.interstitialOrientation);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.isStarted(context)) {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(adId));
                } else {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError("sdk not started"));
                }
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
