/*
 * Backs a retry button. Each click asks the start screen whether a network is connected and closes
 * the dialog only when it is, so the user can tap again after reconnecting.
 */
package app.vpn.main.listeners;

import android.app.Dialog;
import android.view.View;

import com.work.vpnsecurity.Activity.WET_StartActivity;

public class RetryClickListener implements View.OnClickListener {

    public WET_StartActivity activity;
    public Dialog dialog;

    public RetryClickListener(WET_StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // The dialog stays open until the network is back.
    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            dialog.dismiss();
        }
    }

}
