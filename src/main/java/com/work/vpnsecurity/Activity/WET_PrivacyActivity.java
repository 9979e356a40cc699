/*
 * Shows the bundled terms page in a WebView and requires both check boxes before it stores
 * "Privacy" = "accept" in "MyPrefs" and opens WET_StartActivity. WET_SplashActivity reads that key
 * on later launches to skip this screen. Leaving by back takes two presses within two seconds.
 */
package com.work.vpnsecurity.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppConfig;

import com.work.vpnsecurity.R;

public class WET_PrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public Button acceptButton;
    public CheckBox firstCheck, secondCheck;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always
     * shows the hint instead of exiting.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Exits only if this press comes within 2000 ms of the last one. For example, a press at t
        // + 1500 exits, while a press at t + 2500 shows the hint again and starts a new window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            SessionManager.clearSession();
            this.finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each hint press starts a fresh two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_activity_privacy);

        AppConfig.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefsEditor = AppConfig.preferences.edit();

        webView = findViewById(R.id.termsweb);
        acceptButton = findViewById(R.id.accept_button);
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);

        // Loads the terms from the app's own assets folder, not from the network.
        webView.loadUrl("file:///android_asset/ppandtu.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.setWebViewClient(new PrivacyWebViewClient());

        acceptButton.setOnClickListener(new AcceptClickListener());

    }

    /**
     * Only link handling differs from a plain WebViewClient. The other three overrides just call
     * super.
     */
    public class PrivacyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opens tapped links inside this WebView. Returning true tells the WebView that this
            // code has handled the load, so no external browser is launched.
            view.loadUrl(url);
            return true;
        }
    }


    public class AcceptClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (firstCheck.isChecked() && secondCheck.isChecked()) {
                prefsEditor.putString("Privacy", "accept");
                // apply updates memory immediately, so the splash check on the next launch sees
                // "accept" even if the disk write is still pending.
                prefsEditor.apply();

                Intent startActivity = new Intent(WET_PrivacyActivity.this, WET_StartActivity.class);
                startActivity(startActivity);
                // finishAffinity after starting the next screen removes this screen and those
                // below it of the same affinity, so back from the start screen does not return to
                // the terms.
                WET_PrivacyActivity.this.finishAffinity();
            } else {
                Toast.makeText(WET_PrivacyActivity.this.getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
