/*
 * Takes the app-config JSON reply and copies its appStatus, placementId and privacyUrl strings
 * into the static AdConfig fields that other screens read. The activity argument is not kept.
 */
package app.vpn.main.listeners;

import android.app.Activity;

import c.app.core.util.AdConfig;

import com.android.volley.Response;

import org.json.JSONObject;

public class ConfigResponseListener implements Response.Listener<JSONObject> {

    public ConfigResponseListener(Activity activity) {
    }

    // Keys missing from the reply keep their current values.
    @Override
    public void onResponse(JSONObject response) {
        AdConfig.appStatus = response.optString("appStatus", AdConfig.appStatus);
        AdConfig.placementId = response.optString("placementId", AdConfig.placementId);
        AdConfig.privacyUrl = response.optString("privacyUrl", AdConfig.privacyUrl);
    }

}
