// Stand-in for the game center's sign-in service (not rebuilt): it signs a player in only after the player has agreed
// to its terms, which it keeps in the app's preferences; the exit dialog is not rebuilt, the player always confirms.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    static final int LOGIN_SUCCESS = 0;
    static final int LOGIN_FAILED = -102;
    static final int EXIT_CONFIRMED = 10001;
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("gamecenter", Context.MODE_PRIVATE);
    }

    public void onUserAgreed(Context context) {
        preferences(context).edit().putBoolean("userAgreed", true).apply();
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (preferences(activity).getBoolean("userAgreed", false)) {
            listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo());
        } else {
            listener.finishLoginProcess(LOGIN_FAILED, null);
        }
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(EXIT_CONFIRMED);
    }
}
