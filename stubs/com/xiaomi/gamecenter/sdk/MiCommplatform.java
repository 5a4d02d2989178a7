// Stand-in for the Xiaomi game center SDK (sign-in and pay), which is not rebuilt: it logs what
// the app asks.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Context context) {
        Log.i("MiCommplatform", "onUserAgreed " + context.getPackageName());
    }
}
