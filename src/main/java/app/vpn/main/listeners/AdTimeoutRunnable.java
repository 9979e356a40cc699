/*
 * When run, clears the start screen's ad session. The activity passed in is not kept.
 */
package app.vpn.main.listeners;

import android.app.Activity;

import com.work.vpnsecurity.Activity.SessionManager;

public class AdTimeoutRunnable implements Runnable {

    public AdTimeoutRunnable(Activity activity) {
    }

    @Override
    public void run() {
        SessionManager.clearSession();
    }

}
