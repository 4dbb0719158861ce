// Stand-in for the ad SDK's reward video loader: fills the empty (test) placement id, fails any other as with no server.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.u4;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String placementId;

    public MMAdRewardVideo(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (placementId.isEmpty()) {
            u4.d("reward", "filled");
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        } else {
            u4.b("reward", "ad server unreachable for placement " + placementId);
            listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.NETWORK_ERROR, "ad server unreachable"));
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
