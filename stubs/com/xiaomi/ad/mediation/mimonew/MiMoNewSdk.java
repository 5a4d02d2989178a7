// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: init starts it for the given
// application and answers onSuccess; ads load only once it is started.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static Context started;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init " + appId + " " + appName + " debug=" + config.debug);
        started = context.getApplicationContext();
        listener.onSuccess();
    }

    public static boolean isStarted(Context context) {
        return started != null && started == context.getApplicationContext();
    }
}
