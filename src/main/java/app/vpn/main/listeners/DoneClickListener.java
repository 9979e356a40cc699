/*
 * On a click, opens the store listing of the package named in AdConfig.storeId.
 */
package app.vpn.main.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import c.app.core.util.AdConfig;

public class DoneClickListener implements View.OnClickListener {

    public Activity activity;

    public DoneClickListener(Activity activity) {
        this.activity = activity;
    }

    // Opens the store page of AdConfig.storeId, in the store app or else in a browser.
    @Override
    public void onClick(View v) {
        String appPackageName = AdConfig.storeId;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
