/*
 * Gives lazily created single-instance access to the app's private "ahoysdk" SharedPreferences,
 * using a context that init() must store first, and reads the video bitrate from them.
 */
package com.nornelio.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AhoySdkPreferences {
    private static AhoySdkPreferences instance = null;
    private SharedPreferences preferences = null;
    private static Context staticContext = null;

    protected AhoySdkPreferences() {
    }

    private void loadSettings() {
        try {
            this.preferences = AhoySdkPreferences.staticContext.getSharedPreferences("ahoysdk", Context.MODE_PRIVATE);
        } catch (Exception e) {
            this.preferences = null;
        }
    }

    public static void init(Context context) {
        AhoySdkPreferences.staticContext = context;
    }

    public static AhoySdkPreferences getSharedInstance() {
        if (AhoySdkPreferences.instance == null) {
            AhoySdkPreferences.instance = new AhoySdkPreferences();
        }
        // Reloaded on every call, so a context stored by a later init() is picked up.
        AhoySdkPreferences.instance.loadSettings();
        return AhoySdkPreferences.instance;
    }

    public int getVideoBitrate() {
        int bitrate = 500;
        try {
            // Returns 500 both when the key is absent and when preferences could not be loaded,
            // because the null reference throws and the exception is caught.
            bitrate = this.preferences.getInt("ahoy_video_bitrate", 500);
        } catch (Exception e) {
        }
        return bitrate;
    }
}
