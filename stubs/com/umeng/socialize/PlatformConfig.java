// Stand-in for the Umeng share SDK, which no registry serves: it logs what the app asks.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
        Log.i("PlatformConfig", "setWeixin " + appId + " " + appSecret);
    }

    public static void setWXFileProvider(String authority) {
        Log.i("PlatformConfig", "setWXFileProvider " + authority);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.i("PlatformConfig", "setQQZone " + appId + " " + appKey);
    }

    public static void setQQFileProvider(String authority) {
        Log.i("PlatformConfig", "setQQFileProvider " + authority);
    }
}
