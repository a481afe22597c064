// Stand-in for Unity's UnityPlayer: the engine is not rebuilt here. It logs each message it is
// handed under its own tag, so a run shows what reached the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
