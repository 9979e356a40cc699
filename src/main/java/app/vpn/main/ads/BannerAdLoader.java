/*
 * Builds a standard-size banner ad view for a screen, adds it to the container given at
 * construction and then requests an ad for it.
 */
package app.vpn.main.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import c.app.core.util.AdConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdLoader {

    public Activity activity;
    public RelativeLayout container;

    public BannerAdLoader(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    // Puts a banner with the unit id of AdConfig.config0 into the container and loads it.
    public void load() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // The unit id is read once, when load runs, so AdConfig.config0 must already hold the
        // stored value; changing it later does not reach a banner that is already built.
        adView.setAdUnitId(AdConfig.config0);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

}
