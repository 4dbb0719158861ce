// Stand-in for the reward an ad grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
