// Stand-in for the ad SDK's init state: debug is on when MiMoNewSdk.init is given a config built with setDebug(true).
package com.miui.zeus.mimo.sdk.utils;

public class MimoSdkInitHolder {
    public static boolean debugOn;

    public static boolean isDebugOn() {
        return debugOn;
    }
}
