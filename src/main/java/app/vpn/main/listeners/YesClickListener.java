/*
 * On a click, clears the ad session so the native ad is destroyed. It then finishes this activity
 * and those below it in the task that have the same affinity.
 */
package app.vpn.main.listeners;

import android.app.Activity;
import android.view.View;

import com.work.vpnsecurity.Activity.SessionManager;

public class YesClickListener implements View.OnClickListener {

    public Activity activity;

    public YesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SessionManager.clearSession();
        activity.finishAffinity();
    }

}
