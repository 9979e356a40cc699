/*
 * Shows the privacy page at AdConfig.privacyUrl in a WebView. A loading dialog opens before the
 * first load and again for each link followed, and it closes when a page finishes.
 */
package com.work.vpnsecurity.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import c.app.core.util.AdConfig;

import com.work.vpnsecurity.R;

public class WET_WebPrivacy extends AppCompatActivity {

    public WebView webView;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_activity_web_privacy);



        progressDialog = ProgressDialog.show(
                WET_WebPrivacy.this, "Loading", "Please wait...", true);
        // The loading dialog cannot be cancelled. It goes away when onPageFinished runs or the
        // screen is destroyed.
        progressDialog.setCancelable(false);
        webView = findViewById(R.id.WebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Returning true after loadUrl keeps followed links inside this WebView and shows the
        // dialog again for them; onPageFinished then dismisses it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressDialog.show();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }

        });

        webView.loadUrl(AdConfig.privacyUrl);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity's window.
        progressDialog.dismiss();
    }

}
