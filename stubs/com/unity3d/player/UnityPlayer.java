/*
 * Stand-in for Unity's player (not the real engine): a game view in one solid colour, and
 * UnitySendMessage, which logs under the tag "Unity" what the game object would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF263238);
        setContentDescription("game view");
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
