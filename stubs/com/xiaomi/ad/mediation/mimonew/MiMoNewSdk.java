// Stand-in for the ad mediation SDK (an ad service, not rebuilt; no ad server is reachable here): it serves test mode,
// the empty app id, and fails any other id as the SDK does when its servers can't be reached. It logs through u4.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.miui.zeus.mimo.sdk.u4;
import com.miui.zeus.mimo.sdk.utils.MimoSdkInitHolder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appKey, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        MimoSdkInitHolder.debugOn = config.debug;
        u4.a(context, "MMAdSdk");
        if (appId.isEmpty()) {
            u4.d("init", "test mode");
            listener.onSuccess();
        } else {
            u4.b("init", "ad server unreachable for app " + appId);
            listener.onFailed(MMAdError.NETWORK_ERROR);
        }
    }
}
