// Stand-in for a loaded banner: shows a plain orange placeholder of the config's view size in its banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        view = new View(config.bannerContainer.getContext());
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        config.bannerContainer.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        config.bannerContainer.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdClicked();

        void onAdShow();
    }
}
