// Stand-in for the Xiaomi ad mediation SDK, which is not rebuilt: what a watched video earns.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
