package com.work.vpnsecurity.Activity;

public class SessionManager {

    // Destroys the exit dialog's native ad and drops the start screen's static ad and view
    // references.
    public static void clearSession() {
        if (WET_StartActivity.nativeAd != null) {
            WET_StartActivity.nativeAd.destroy();
        }
        WET_StartActivity.nativeAd = null;
        WET_StartActivity.adHolder = null;
        WET_StartActivity.adPlaceholder = null;
        WET_StartActivity.nativeAdContainer = null;
        WET_StartActivity.rsvDialogView = null;
    }

}
