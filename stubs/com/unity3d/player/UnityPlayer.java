// Stand-in for Unity's player (the host engine, not rebuilt): writes every message the game's scripts would receive to the Android log, tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "/" + method + "/" + message);
    }
}
