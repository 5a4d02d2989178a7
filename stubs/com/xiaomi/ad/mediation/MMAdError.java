// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: why a load failed.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
