/*
 * Bridges a Unity game to the mediation ad SDK and to MiCommplatform for login and exit. Unity
 * first calls init, which attaches a bottom-centred FrameLayout to the given activity on the UI
 * thread and initializes the ad SDK. On success it messages Unity through UnityCreateAD, and the
 * game then calls CreateBannerAD, whose load callback stores the first banner and shows it into
 * that layout. CreateRewardAD loads a rewarded video, plays it as soon as it loads and reports the
 * reward back through GetReward. mRootView, unityActivity, mBannerAd and rewardVideoAd are shared
 * state, so init must run before the banner, visibility and reward methods.
 */
package com.aldadex.xiaomilibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.List;
import java.util.Objects;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Banner from the latest successful load; ShowAD needs it non-null, and ReleaseBannerAD
     * destroys and clears it before each new load.
     */
    private MMBannerAd mBannerAd;
    /**
     * Loader for the current banner placement, replaced on every CreateBannerAD call.
     */
    private MMAdBanner mAdBanner;
    /**
     * Container added over the activity content by init and reused afterwards; the banner renders
     * into it and ShowBannerAD/HideBannerAD toggle it.
     */
    private ViewGroup mRootView;
    /**
     * Rewarded video from the latest load, played by ShowRewardAd.
     */
    private MMRewardVideoAd rewardVideoAd;
    /**
     * Activity passed to init; later methods dereference it for UI-thread work and ad loading, so
     * calling them before init throws a NullPointerException.
     */
    private Activity unityActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    public void init(String MiMoAppId, String MiMoBannerPlacementId, Context context, Activity activity) {
        SendUnityLog("init..");
        // Only the exact literal "test" is mapped to an empty id; any other value, null included,
        // passes through unchanged.
        String appId = Objects.equals(MiMoAppId, "test") ? "" : MiMoAppId;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check stops repeated init calls from adding a second container;
                // WRAP_CONTENT height with bottom-centre gravity makes the strip as tall as the
                // banner it holds.
                if (mRootView == null) {
                    // Set the FrameLayout as root view
                    mRootView = new FrameLayout(activity);
                    // Define banner size
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER | Gravity.BOTTOM;

                    activity.addContentView(mRootView, params);
                }
            }
        });
        // Assigned synchronously before the SDK init starts, so the success path (UnityCreateAD,
        // then Unity calling CreateBannerAD) finds it set.
        unityActivity = activity;
        // Debug logging is enabled in the SDK config; onSuccess only notifies Unity and does not
        // itself create a banner.
        MiMoNewSdk.init(context, appId, "", new MIMOAdSdkConfig.Builder().setDebug(true).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                SendUnityLog("mediation config init success");
                UnityCreateAD();
            }

            @Override
            public void onFailed(int i) {
                SendUnityLog("mediation config init failed" + i);
            }
        });
    }

    public void CreateBannerAD(String MiMoBannerPlacementId) {
        String BannerId = Objects.equals(MiMoBannerPlacementId, "test") ? "" : MiMoBannerPlacementId;
        // Clears any previous banner view from the container; because it is posted to the UI
        // thread, it may run after the load below has started.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRootView != null){
                    mRootView.removeAllViews();
                }else {
                    SendUnityLog("mRootView is null");
                }
            }
        });
        // Requests 640x320 creative inside a 600x90 view, rendered into mRootView on
        // unityActivity.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mRootView);
        adConfig.setBannerActivity(unityActivity);
        // Destroys the previously shown banner before the loader is replaced, so only one banner
        // is held at a time.
        ReleaseBannerAD();
        mAdBanner = new MMAdBanner(unityActivity, BannerId);
        mAdBanner.onCreate();
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                String ErrorCode = String.valueOf(mmAdError.errorCode);
                SendErrorLog(ErrorCode);
                SendUnityLog("adLoadFailed, code: " + ErrorCode + ", errorMsg: " + mmAdError.toString());
                Log.e("FadeMove", mmAdError.toString());
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first ad is kept; on a null or empty list mBannerAd is still null from
                // ReleaseBannerAD, so ShowAD returns without showing anything.
                if (list != null && !list.isEmpty()) {
                    // 获取并展示
                    mBannerAd = list.get(0);
                }
                ShowAD();
            }
        });
    }

    /**
     * Renders the stored banner into the container configured in CreateBannerAD; does nothing when
     * no banner has loaded.
     */
    public void ShowAD() {
        if (mBannerAd == null) {
            return;
        }
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdRenderFail(int i, String s) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {

            }
        });
    }
    public void ShowBannerAD(){
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRootView != null){
                    mRootView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space, and the banner stays attached, so
     * ShowBannerAD can reveal it again without reloading.
     */
    public void HideBannerAD(){
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRootView != null){
                    mRootView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    /**
     * Destroys and clears the banner; with no banner it does nothing.
     */
    public void ReleaseBannerAD() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    public void CreateRewardAD(String MiMoRewardPlacementId) {
        // Portrait 1080x1920 creative with rewardCount 5; because the load callback plays the
        // video immediately, each call both loads and shows.
        String RewardId = Objects.equals(MiMoRewardPlacementId, "test") ? "" : MiMoRewardPlacementId;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        releaseRewardAd();
        adConfig.setRewardVideoActivity(unityActivity);
        MMAdRewardVideo ad = new MMAdRewardVideo(unityActivity, RewardId);
        ad.onCreate();
        ad.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                String ErrorCode = String.valueOf(mmAdError.errorCode);
                SendErrorLog(ErrorCode);
                SendUnityLog("adLoadFailed, code: " + ErrorCode + ", errorMsg: " + mmAdError.errorMessage);
                Log.e("FadeMove", mmAdError.toString());
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd loadedAd) {
                // A null ad counts as a successful request without fill and is only logged.
                if (loadedAd != null) {
                    SendUnityLog("Reward Seccess");
                    rewardVideoAd = loadedAd;
                    ShowRewardAd();
                } else {
                    SendUnityLog("广告请求成功，但无填充");
                    Log.e("FadeMove", "广告请求成功，但无填充");
                }
            }
        });
    }

    public void ShowRewardAd() {
        if (rewardVideoAd == null) {
            return;
        }
        // 设置广告监听回调
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                // 广告显示回调
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                // 广告点击回调
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                // 广告视频播放完成回调
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                // 广告视频跳过回调
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                // 广告关闭回调
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError mmAdError) {
                // 广告展示失败回调
            }

            // The only listener callback that reaches Unity; it sends the reward message through
            // GetReward.
            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                GetReward();
            }
        });
        // 广告展示
        rewardVideoAd.showAd(unityActivity);
    }

    private void releaseRewardAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    void UserAgreed(Context context) {
        MiCommplatform.getInstance().onUserAgreed(context);
    }

    void UserLogin(Activity activity) {
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int status, MiAccountInfo info) {
                // Status 0 reports success through LoginSeccess; -12 and -18004 kill the app
                // process; -18006 and -18008 are ignored; any other status sends an empty log
                // message to the login object.
                switch (status) {
                    case 0:
                        //SUCCESS
                        LoginSendUnityLog("");
                        LoginSeccess();
                        break;
                    case -12:
                        LoginSendUnityLog("");
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    case -18004:
                        LoginSendUnityLog("");
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    case -18006:
                    case -18008:
                        // 不做处理
                        break;
                    default:
                        LoginSendUnityLog("");
                        break;
                }
            }
        });
    }

    void UserExit(Activity activity) {
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only exit code 10001 kills the process; any other code returns control to the
                // game.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * Sent after the ad SDK init succeeds, as the UnityCreateBanner message.
     */
    void UnityCreateAD() {
        UnityPlayer.UnitySendMessage("", "UnityCreateBanner", "CreateBanner!!");
    }

    void GetReward() {
        UnityPlayer.UnitySendMessage("", "GetReward", "RewardGetMsg!!");
    }

    public void SendErrorLog(String log) {
        UnityPlayer.UnitySendMessage("", "FailedLog", log);
    }

    /**
     * Ad-related messages go to one receiver object, while the Login* methods below address the
     * "LoginSDK" object.
     */
    public void SendUnityLog(String log) {
        UnityPlayer.UnitySendMessage("", "AndroidLog", log);
    }

    //登录成功
    void LoginSeccess() {
        UnityPlayer.UnitySendMessage("LoginSDK", "XiaomiLoginSeccess", "1");
    }


    public void LoginSendErrorLog(String log) {
        UnityPlayer.UnitySendMessage("LoginSDK", "FailedLog", log);
    }

    public void LoginSendUnityLog(String log) {
        UnityPlayer.UnitySendMessage("LoginSDK", "AndroidLog", log);
    }

}
