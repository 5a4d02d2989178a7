// Stand-in for the Xiaomi game center SDK's app info, which is not rebuilt: it logs what the app
// sets.
package com.xiaomi.gamecenter.sdk.entry;

import android.util.Log;

public class MiAppInfo {
    public void setAppId(String appId) {
        Log.i("MiAppInfo", "setAppId " + appId);
    }

    public void setAppKey(String appKey) {
        Log.i("MiAppInfo", "setAppKey " + appKey);
    }
}
