package app.vpn.main.listeners;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConfigErrorListener implements Response.ErrorListener {

    public ConfigErrorListener(Activity activity) {
    }

    // A failed config request leaves the app going on the config it already has.
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
