/*
 * On a click, closes the dialog it was given. The activity argument is not kept.
 */
package app.vpn.main.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class NoClickListener implements View.OnClickListener {

    public Dialog dialog;

    public NoClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
