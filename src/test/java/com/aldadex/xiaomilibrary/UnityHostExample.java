package com.aldadex.xiaomilibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: plays the part of the game's scripts on the Android host (Robolectric) and shows the log on standard output.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.init("test", "test", activity, activity);
        activity.CreateBannerAD("test");
        activity.ShowBannerAD();
        activity.HideBannerAD();
        activity.ReleaseBannerAD();
        activity.CreateRewardAD("test");
        activity.UserAgreed(activity);
        activity.UserLogin(activity);
        activity.UserExit(activity);
    }
}
