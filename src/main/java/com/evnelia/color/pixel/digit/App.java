/*
 * Application subclass that holds analytics, share-platform and ad SDK setup behind a stored
 * user-policy consent flag, and tracks whether any activity is started. onCreate publishes the
 * instance, then either fully initializes analytics through initUmeng, which also configures
 * sharing and starts the ad SDK, or only pre-initializes it. getADInit lets callers start the ad
 * SDK lazily and read the flag its success callback sets.
 */
package com.evnelia.color.pixel.digit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class App  extends Application {
    /**
     * Set in onCreate; both static getters return null if called before the Application is
     * created.
     */
    private static App mApplication;
    private int activityCount = 0;
    /**
     * Starts true because the app is created in the foreground; only the lifecycle callbacks below
     * change it.
     */
    private boolean isForeground = true;
    private boolean isADInit = false;
    private long lastSplashTime = 0;
    private boolean isMomoyuInit=false;

    public static App getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK call so the static getters already work for the rest of startup.
        mApplication = this;
        // Consent is read from the private "config" preferences, and an absent key counts as not
        // agreed. The "momoyu" channel skips the consent check and initializes fully at once.
        boolean agreeUserPolicy = getSharedPreferences("config", MODE_PRIVATE).getBoolean("agreeUserPolicy", false);

         if (agreeUserPolicy || "momoyu".equals(getChannel())){
             initUmeng();
         }else{
             // Without consent only the pre-init runs; full init and ad startup happen only if
             // initUmeng is called later.
             UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", getChannel());
         }

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        lastSplashTime = System.currentTimeMillis();
    }

    private void initMiSDK() {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        MIMOAdSdkConfig adSdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(BuildConfig.DEBUG)
                .build();

        // onSuccess marks the ad SDK as started, so getADInit answers true and runs no second init.
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID",
                "艺术拼图大师",
                adSdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                isADInit = true;
            }

            @Override
            public void onFailed(int i) {
            }
        });

    }


    /**
     * Counts started activities to keep isForeground current; the other lifecycle events are
     * ignored.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            // Any start after a full switch to the background flips the flag back, e.g. count 0 →
            // 1 sets isForeground true.
            if (!isForeground) {
                isForeground = true;

            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // activityCount counts started, unstopped activities. Reaching 0 marks the app as
            // backgrounded until the next onActivityStarted.
            activityCount--;
            if (activityCount == 0) {
                isForeground = false;

            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {


        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // by the time startup code needs them.
        MultiDex.install(this);
    }

    public void initAD(){
        initMiSDK();
    }

    public static App getApp() {
        return mApplication;
    }


    /**
     * Starts the ad SDK if the flag is not yet set and returns the flag as it stands once initAD
     * returns; it is true only after the SDK's onSuccess has run.
     */
    public boolean getADInit() {
        if(!isADInit)   initAD();

        return isADInit;
    }

    public void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //微信 appid appsecret
        if ("xiaomi".equals(getChannel())) {
            PlatformConfig.setWeixin("YOUR_WX_APPID_XIAOMI", "YOUR_WX_APPSECRET_XIAOMI");
        }else {
            PlatformConfig.setWeixin("YOUR_WX_APPID", "YOUR_WX_APPSECRET");
        }
        //微信分享使用的 FileProvider
        PlatformConfig.setWXFileProvider("com.evnelia.color.pixel.digit.fileprovider");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        //QQ分享使用的 FileProvider
        PlatformConfig.setQQFileProvider("com.evnelia.color.pixel.digit.fileprovider");

        MiCommplatform.getInstance().onUserAgreed(this);

        initAD();
    }

    /**
     * Reads the channel from the manifest meta-data under UMENG_CHANNEL; returns null when the key
     * is absent and an empty string if the package lookup fails.
     */
    public String getChannel() {
        try {
            PackageManager packageManager = getPackageManager();

            // AndroidManifest 里配置的渠道名称的 key
            String channelName = "UMENG_CHANNEL";

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

            return applicationInfo.metaData.getString(channelName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

}
