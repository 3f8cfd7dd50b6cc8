package com.unity3d.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.maneger.AdsManager;
import sdk.maneger.NativeAdAlertConfirm;

/**
 * The launcher activity: shows the Unity game view and starts the ad layer.
 */
public class UnityPlayerActivity extends Activity {
    public static UnityPlayerActivity ACT;
    // The view that the game draws in; the native ad is added to it.
    public static FrameLayout root;
    public static NativeAdAlertConfirm nativeAdAlertConfirm;
    // The reward string sent back to the game when a rewarded video is watched; the game sets it.
    public static String give = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer player = new UnityPlayer(this);
        setContentView(player);
        ACT = this;
        root = player;
        nativeAdAlertConfirm = new NativeAdAlertConfirm(this);
        AdsManager.adsInit();
    }

    /**
     * Today's date as yyyy-MM-dd, which adsInit compares with its review dates.
     */
    public String GetTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
