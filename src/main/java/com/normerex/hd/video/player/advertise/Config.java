package com.normerex.hd.video.player.advertise;

import com.normerex.hd.video.player.models.Online;

import java.util.ArrayList;

/**
 * Ad settings. SplashConfigResponseListener overwrites them from the remote config; until it does
 * (or when it fails) these defaults apply: Google's published test units, ads on, an interstitial
 * every third gated step, and no AppLovin units (their loads fail, so Google serves).
 */
public final class Config {

    public static String G_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String G_INTERSTITIAL_2 = "ca-app-pub-3940256099942544/1033173712";
    public static String G_OPEN_AD = "ca-app-pub-3940256099942544/9257395921";
    public static String G_NATIVE = "ca-app-pub-3940256099942544/2247696110";
    public static String G_NATIVE_2 = "ca-app-pub-3940256099942544/2247696110";
    public static String G_NATIVE_INTERSTITIAL = "ca-app-pub-3940256099942544/2247696110";
    public static String G_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String G_BANNER_2 = "ca-app-pub-3940256099942544/6300978111";

    public static String APP_INTERSTITIAL_1 = "";
    public static String APP_BANNER = "";
    public static String APP_NATIVE = "";
    public static String APP_NATIVE_BANNER = "";

    /** An interstitial is shown on every AD_COUNTER-th gated step (0 or 1: on every step). */
    public static int AD_COUNTER = 3;
    /** Native interstitial dialogs replace the full-screen interstitials. */
    public static boolean IS_NATIVE_INTERSTITIAL = false;
    /** Shows the online videos entries. */
    public static boolean IS_XXVI_VIDEO = true;
    /** Master switch: false shows no ad and lets every gated step go on at once. */
    public static boolean IS_SHOW_AD = true;
    /** AppLovin first, Google as its fallback. */
    public static boolean IS_APPLOVIN_AD = false;
    /** Google first, AppLovin as its fallback (otherwise the second Google unit is the fallback). */
    public static boolean IS_GOOGLE_APPLOVIN_AD = false;

    public static String QUREKA_AD_URL = "https://games.example/";
    public static String XCHAT_AD_URL = "https://chat.example/";

    /** Online videos fetched once, reused by OnlineVideoActivity until a refresh clears them. */
    public static ArrayList<Online> storedVideoList = new ArrayList<>();
}
