/*
 * When a native ad finishes loading, asks the start screen to fill its views. It passes the shared
 * static WET_StartActivity.nativeAd, not the ad given to the callback.
 */
package app.vpn.main.listeners;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;
import com.work.vpnsecurity.Activity.WET_StartActivity;

public class AdLoadListener implements NativeAdListener {

    public Activity activity;

    public AdLoadListener(Activity activity) {
        this.activity = activity;
    }

    // Fills the exit dialog with the ad that has loaded.
    @Override
    public void onAdLoaded(Ad ad) {
        WET_StartActivity.populateNativeAd(WET_StartActivity.nativeAd, activity);
    }

}
