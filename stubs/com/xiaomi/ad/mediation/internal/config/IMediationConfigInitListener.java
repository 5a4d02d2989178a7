// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: the init callback.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
