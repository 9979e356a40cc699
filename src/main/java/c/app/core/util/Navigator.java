/*
 * Wraps one activity so that callers can start any intent from it without holding the activity
 * themselves.
 */
package c.app.core.util;

import android.app.Activity;
import android.content.Intent;

public class Navigator {

    public Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public void launchIntent(Intent intent) {
        activity.startActivity(intent);
    }

}
