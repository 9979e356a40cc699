/*
 * On creation it copies the adview table into static AdConfig fields, sends a POST request to an
 * address built from an encoded constant plus the package name, and starts OneSignal.
 * SuccessListener and ConfigErrorListener handle the request's response. Each onResume schedules a
 * move after three seconds on the shared handler: to WET_StartActivity if "Privacy" is "accept" in
 * "MyPrefs", otherwise to WET_PrivacyActivity. Pause, destroy and back all cancel that pending
 * move.
 */
package com.work.vpnsecurity.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppConfig;
import app.vpn.main.listeners.ConfigErrorListener;
import c.app.core.network.SuccessListener;
import c.app.core.util.AdConfig;
import c.app.core.util.DatabaseHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;
import com.work.vpnsecurity.R;

public class WET_SplashActivity extends AppCompatActivity {
    /**
     * Offset added to each code appended to the lookup string. At 0, the loop appends codes 161
     * through 320.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Runs on the main looper and holds only the delayed navigation, so clearing it with null
     * removes every pending move.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public DatabaseHelper dbHelper;

    public void onBackPressed() {
        SessionManager.clearSession();
        // Drops the scheduled move so the next screen does not open after the user has backed out.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_activity_splash);

        dbHelper = new DatabaseHelper(WET_SplashActivity.this);
        loadAdConfig();

        RequestQueue queue = Volley.newRequestQueue(WET_SplashActivity.this);

        // Ten-character seed. After the loop below, str has 170 characters, and a character's
        // position in str is what selects its output character.
        String str = ")(*&^%$#~!";

        // For example, i = 1 appends the character with code 161 and i = 160 appends the one with
        // code 320.
        for (int i = 1; i <= 160; i++) {
            str = new StringBuilder(str)
                    .append((char) (INITIAL_VALUE + i + 160))
                    .toString();
        }

        String str1 = "\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00ca\u00c3\u00ce\u00bf\u00bd\u00c2\u00c8\u00c9\u00c6\u00c9\u00c1\u00d3\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9";

        // Output alphabet of 69 characters, so only positions 0 to 68 in str can produce output.
        String out = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_";

        String whip = "";

        // Each encoded character's position in str selects a character of out
        for(int i=0;i<str1.length();i++){

            // A character found at position k of str adds out.charAt(k). A character that is
            // missing from str gives −1 and makes substring throw, as does a position past 68.
            int index = str.indexOf(str1.substring(i, i+1).charAt(0));
            whip = new StringBuilder(whip)
                    .append(out.substring(index, index+1))
                    .toString();
        }

        // The final address is the decoded text with this app's package name appended. The
        // listeners receive the response or the error.
        queue.add(new StringRequest(Request.Method.POST, whip + getPackageName(),
                new SuccessListener(WET_SplashActivity.this), new ConfigErrorListener(WET_SplashActivity.this)));

        // The first argument sets logcat verbosity and the second sets on-screen alert verbosity,
        // so messages go to the log only.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");

    }

    public final void loadAdConfig() {
        // Columns are read by position, not by name, so the table needs at least 50 columns in
        // this exact order.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from adview", null);

        // Every row overwrites the same static fields, so the last row wins. An empty table leaves
        // AdConfig as it was.
        while (cursor.moveToNext()) {
            AdConfig.config0 = cursor.getString(0);

            AdConfig.config1 = cursor.getString(1);
            AdConfig.config2 = cursor.getString(2);
            AdConfig.config3 = cursor.getString(3);
            AdConfig.config4 = cursor.getString(4);
            AdConfig.config5 = cursor.getString(5);
            AdConfig.config6 = cursor.getString(6);
            AdConfig.config7 = cursor.getString(7);
            AdConfig.config8 = cursor.getString(8);
            AdConfig.config9 = cursor.getString(9);
            AdConfig.config10 = cursor.getString(10);
            AdConfig.config11 = cursor.getString(11);
            AdConfig.config12 = cursor.getString(12);
            AdConfig.config13 = cursor.getString(13);
            AdConfig.config14 = cursor.getString(14);
            AdConfig.config15 = cursor.getString(15);
            AdConfig.config16 = cursor.getString(16);
            // Column 17 drives the tile routing in WET_Group_Activity, and column 18 feeds the
            // store link in its dialog.
            AdConfig.mode = cursor.getString(17);
            AdConfig.storeId = cursor.getString(18);

            AdConfig.config19 = cursor.getString(19);
            AdConfig.config20 = cursor.getString(20);
            AdConfig.config21 = cursor.getString(21);
            AdConfig.config22 = cursor.getString(22);
            AdConfig.config23 = cursor.getString(23);
            AdConfig.config24 = cursor.getString(24);
            AdConfig.config25 = cursor.getString(25);
            AdConfig.config26 = cursor.getString(26);
            AdConfig.config27 = cursor.getString(27);
            AdConfig.config28 = cursor.getString(28);
            AdConfig.config29 = cursor.getString(29);
            AdConfig.config30 = cursor.getString(30);
            AdConfig.config31 = cursor.getString(31);
            AdConfig.config32 = cursor.getString(32);
            AdConfig.config33 = cursor.getString(33);
            AdConfig.config34 = cursor.getString(34);
            AdConfig.config35 = cursor.getString(35);
            AdConfig.config36 = cursor.getString(36);
            AdConfig.config37 = cursor.getString(37);
            AdConfig.config38 = cursor.getString(38);
            AdConfig.config39 = cursor.getString(39);
            AdConfig.config40 = cursor.getString(40);
            AdConfig.config41 = cursor.getString(41);
            AdConfig.config42 = cursor.getString(42);
            AdConfig.config43 = cursor.getString(43);
            AdConfig.config44 = cursor.getString(44);
            AdConfig.config45 = cursor.getString(45);
            AdConfig.config46 = cursor.getString(46);
            AdConfig.config47 = cursor.getString(47);
            AdConfig.config48 = cursor.getString(48);
            AdConfig.config49 = cursor.getString(49);

        }
        cursor.close();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the move while the screen is hidden. onResume then schedules a new full
        // three-second wait.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference is read at resume time and captured as a final value, so a change after
        // this point is not seen by the pending Runnable.
        AppConfig.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final String privacy = AppConfig.preferences.getString("Privacy", "");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (privacy.equals("accept")) {
                    // Finishing the splash right after the start means back from the next screen
                    // does not come back here.
                    startActivity(new Intent(WET_SplashActivity.this, WET_StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    WET_SplashActivity.this.finish();

                } else {
                    startActivity(new Intent(WET_SplashActivity.this, WET_PrivacyActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    WET_SplashActivity.this.finish();
                }

            }
        }, 3000);

    }

}
