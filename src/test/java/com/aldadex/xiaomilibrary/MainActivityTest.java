/*
 * Robolectric tests that drive MainActivity as the game's scripts would and check what reaches the
 * game. They read it back from the log, where the UnityPlayer stub writes each message under tag
 * "Unity" as gameObject/method/message. setUp builds a fresh activity for every test, and the ad
 * tests call init before any ad call. The SDKs are the stubs, so success or failure follows from
 * the ids each test passes.
 */
package com.aldadex.xiaomilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.xiaomi.ad.mediation.MMAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * With NETWORK_ERROR at -100 this is "/FailedLog/-100", the message expected when an ad load
     * fails.
     */
    private static final String FAILED = "/FailedLog/" + MMAdError.NETWORK_ERROR;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume and makes the activity visible, so the layout is
        // in place before any test step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> unityMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void mainViewTakesSystemBarInsetsAsPadding() {
        View main = activity.findViewById(R.id.main);
        main.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        // Each side gets a distinct value, so a swapped side fails, and comparing lists shows all
        // four paddings on failure.
        assertEquals(List.of(1, 2, 3, 4), List.of(main.getPaddingLeft(), main.getPaddingTop(),
                main.getPaddingRight(), main.getPaddingBottom()));
    }

    @Test
    public void initAddsBannerRootAndAsksUnityToCreateBanner() {
        activity.init("test", "test", activity, activity);
        // Expects init to add one view beside the content that setup placed; later tests read it
        // as child 1, the banner root.
        assertEquals(2, content().getChildCount());
        // In the stub's format this is an empty game object, method "UnityCreateBanner" and
        // message "CreateBanner!!".
        assertTrue(unityMessages().contains("/UnityCreateBanner/CreateBanner!!"));
    }

    @Test
    public void initWithAnotherAppIdReportsTheCode() {
        activity.init("2882303761520", "test", activity, activity);
        // Concatenation gives "...init failed-100", with no space before the code.
        assertTrue(unityMessages().contains("/AndroidLog/mediation config init failed" + MMAdError.NETWORK_ERROR));
        assertFalse(unityMessages().contains("/UnityCreateBanner/CreateBanner!!"));
    }

    @Test
    public void bannerIsShownHiddenAndReleased() {
        activity.init("test", "test", activity, activity);
        activity.CreateBannerAD("test");
        ViewGroup root = (ViewGroup) content().getChildAt(1);
        // The one child is the orange placeholder that the MMBannerAd stub adds on show;
        // ReleaseBannerAD must remove it while the root itself stays.
        assertEquals(1, root.getChildCount());
        activity.HideBannerAD();
        assertEquals(View.INVISIBLE, root.getVisibility());
        activity.ShowBannerAD();
        assertEquals(View.VISIBLE, root.getVisibility());
        activity.ReleaseBannerAD();
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void bannerWithAnotherPlacementIdReportsCodeAndMessage() {
        activity.init("test", "test", activity, activity);
        activity.CreateBannerAD("1.b.2");
        assertEquals(0, ((ViewGroup) content().getChildAt(1)).getChildCount());
        assertTrue(unityMessages().contains(FAILED));
        // Only the prefix and the stub's error text are fixed, so the wording between them may
        // change.
        assertTrue(unityMessages().stream().anyMatch(message -> message.startsWith("/AndroidLog/adLoadFailed")
                && message.contains("ad server unreachable")));
    }

    @Test
    public void rewardVideoWatchedToItsEndGivesTheReward() {
        activity.init("test", "test", activity, activity);
        activity.CreateRewardAD("test");
        // The reward stub plays shown, complete, reward and closed within one showAd call, so no
        // waiting is needed here.
        assertTrue(unityMessages().contains("/GetReward/RewardGetMsg!!"));
    }

    @Test
    public void rewardWithAnotherPlacementIdReportsTheCode() {
        activity.init("test", "test", activity, activity);
        activity.CreateRewardAD("1.r.2");
        assertTrue(unityMessages().contains(FAILED));
        assertFalse(unityMessages().contains("/GetReward/RewardGetMsg!!"));
    }

    @Test
    public void playerWhoAgreedSignsIn() {
        activity.UserAgreed(activity);
        // Agreement must come first, because the sign-in stub reads the stored flag in miLogin.
        activity.UserLogin(activity);
        assertTrue(unityMessages().contains("LoginSDK/XiaomiLoginSeccess/1"));
    }

    @Test
    public void playerWhoHasNotAgreedIsNotSignedIn() {
        activity.UserLogin(activity);
        // The whole list must match, so any extra Unity message fails; the stub reports code -102
        // with no account.
        assertEquals(List.of("LoginSDK/AndroidLog/"), unityMessages());
    }

    @Test
    public void exitKillsTheProcess() {
        activity.UserExit(activity);
        // The exit stub always confirms, and ShadowProcess records the kill of this process's id.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
