/*
 * On a click, saves "accept_Notice" under "NoticeeDialog" through the start screen's prefsEditor
 * and closes its notice dialog. Both fields must already be set.
 */
package app.vpn.main.listeners;

import android.view.View;

import com.work.vpnsecurity.Activity.WET_StartActivity;

public class AcceptNoticeListener implements View.OnClickListener {

    public WET_StartActivity activity;

    public AcceptNoticeListener(WET_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putString("NoticeeDialog", "accept_Notice");
        // apply writes the edit in the background; a start screen created afterwards reads the
        // saved flag.
        activity.prefsEditor.apply();
        activity.noticeDialog.dismiss();
    }

}
