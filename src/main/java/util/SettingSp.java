/*
 * Reads string settings from the activity's private "setting" preferences through one shared
 * instance.
 */
package util;

import android.content.Context;

import com.unity3d.game.UnityPlayerActivity;

/**
 * The app's settings, kept in its SharedPreferences file "setting".
 */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    public static SettingSp getInstance() {
        return instance;
    }

    /**
     * Needs UnityPlayerActivity.ACT set by onCreate first; an absent key returns defaultValue.
     */
    public String getStringValue(String key, String defaultValue) {
        return UnityPlayerActivity.ACT.getSharedPreferences("setting", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
