// Stand-in for the ad SDK's banner loader: fills the empty (test) placement id, fails any other as with no server.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.u4;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String placementId;

    public MMAdBanner(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        if (placementId.isEmpty()) {
            u4.d("banner", "filled");
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        } else {
            u4.b("banner", "ad server unreachable for placement " + placementId);
            listener.onBannerAdLoadError(new MMAdError(MMAdError.NETWORK_ERROR, "ad server unreachable"));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
