/*
 * Runs the app's start screen: it loads a banner ad, then either shows a blocking dialog when
 * AdConfig.appStatus equals "000" or posts a version request to RequestConfig.url and shows a
 * notice dialog until the stored notice flag is set. The start button checks camera and microphone
 * permissions. Once both are granted it moves on to WET_Xander_Activity through the Navigator, and
 * onRequestPermissionsResult repeats that step after a request. Back presses open an exit dialog
 * and load a Facebook native ad, and the static fields let the static populateNativeAd reach that
 * dialog's views. Each resume re-checks connectivity and shows a retry dialog when offline.
 */
package com.work.vpnsecurity.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.prefs.AppConfig;
import app.vpn.main.ads.BannerAdLoader;
import app.vpn.main.config.RequestConfig;
import app.vpn.main.listeners.AcceptNoticeListener;
import app.vpn.main.listeners.AdLoadListener;
import app.vpn.main.listeners.AdTimeoutRunnable;
import app.vpn.main.listeners.ConfigErrorListener;
import app.vpn.main.listeners.ConfigResponseListener;
import app.vpn.main.listeners.DoneClickListener;
import app.vpn.main.listeners.NoClickListener;
import app.vpn.main.listeners.RetryClickListener;
import app.vpn.main.listeners.YesClickListener;
import c.app.core.util.AdConfig;
import c.app.core.util.Navigator;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.work.vpnsecurity.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WET_StartActivity extends AppCompatActivity {

    /**
     * Created in onCreate only when the notice has not been accepted; it stays null otherwise,
     * including on the whole appStatus "000" path.
     */
    public Dialog noticeDialog;

    /**
     * Created in onCreate and used by both routes into WET_Xander_Activity, so it must exist
     * before the start button or a permission result can fire.
     */
    public Navigator starter;
    /**
     * Static so that populateNativeAd, which has no activity instance of its own, can reach the ad
     * and the views it fills; each back press replaces these with the newest ad and dialog view.
     */
    public static NativeAd nativeAd;
    public static NativeAdLayout adPlaceholder;
    public static LinearLayout nativeAdContainer;
    /**
     * Holds the exit dialog's view from the latest onBackPressed; the locals of the same name in
     * onCreate and onResume hide it and never write here.
     */
    public static View rsvDialogView;
    /**
     * Set only in the non-"000" branch of onCreate, so it stays null when the blocking dialog path
     * is taken.
     */
    public SharedPreferences.Editor prefsEditor;
    public RequestQueue requestQueue;
    public static com.google.android.gms.ads.nativead.NativeAd adHolder;

    /**
     * Replaces the default back behaviour: super is not called, so the activity stays open and a
     * non-cancellable exit dialog appears instead, leaving the outcome to YesClickListener and
     * NoClickListener.
     */
    @Override
    public void onBackPressed() {

        Dialog rsvDialog = new Dialog(WET_StartActivity.this);
        rsvDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        rsvDialogView = this.getLayoutInflater().inflate(
                R.layout.wet_rsv_dialog, null);
        Rect displayRectangle = new Rect();
        Window window = this.getWindow();
        window.getDecorView()
                .getWindowVisibleDisplayFrame(displayRectangle);
        // Widens the dialog to 90% of the visible window width, read from this activity's decor
        // view rather than the dialog's; for example, a 1080 px wide frame gives a 972 px minimum
        // width.
        rsvDialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        rsvDialog.setContentView(rsvDialogView);
        // With both flags off, neither an outside touch nor the back key dismisses the dialog, so
        // the choice has to come from the yes and no views.
        rsvDialog.setCanceledOnTouchOutside(false);
        rsvDialog.setCancelable(false);

        TextView yes = rsvDialog.findViewById(R.id.yes);
        TextView no = rsvDialog.findViewById(R.id.no);

        // A new native ad is built on every back press and stored in the static field, so
        // populateNativeAd works on the most recent one; AdLoadListener receives this load's
        // callbacks.
        nativeAd = new NativeAd(this,AdConfig.placementId);
        NativeAdListener listener = new AdLoadListener(this);
        com.facebook.ads.NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(listener).build();
        nativeAd.loadAd(loadAdConfig);


//this is for 15 mins

        Handler handler = new Handler(Looper.getMainLooper());
        // The handler is a local, so this callback is not cancelled here when the dialog closes;
        // AdTimeoutRunnable runs on the main thread after 900000 ms.
        handler.postDelayed(new AdTimeoutRunnable(this),900000);


        yes.setOnClickListener(new YesClickListener(this));

        no.setOnClickListener(new NoClickListener(this,rsvDialog));

        rsvDialog.show();


    }

    /**
     * Fills the exit dialog's ad slot from a loaded native ad. It reads the static rsvDialogView,
     * so onBackPressed must have inflated that dialog first; the activity is used only for
     * inflation and as the AdOptionsView context.
     */
    public static void populateNativeAd(final NativeAd nativeAd, Activity activity) {
        // Unregister last ad
        nativeAd.unregisterView();

        // The placeholder and the ad choices container live in the dialog layout, while the title,
        // body, media and button come from the separately inflated wet_fb_native layout.
        adPlaceholder = rsvDialogView.findViewById(R.id.fl_adplaceholder);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout)inflater.inflate(R.layout.wet_fb_native, adPlaceholder, false);
        // Inflating with attachToRoot false returns the new LinearLayout itself, which is why it
        // has to be added to the placeholder by hand here.
        adPlaceholder.addView(nativeAdContainer);

        LinearLayout adChoicesContainer = rsvDialogView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adPlaceholder);
        // Clearing first keeps repeated calls from stacking several AdOptionsView icons in the
        // same container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView adIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

//         Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

//         Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button go in this list; the body, social text and
        // sponsored label are not registered as clickable, and the media and icon views are passed
        // separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

//         Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                adIcon,
                clickableViews);
    }


    /**
     * Turns each pair of hex characters into one byte, high nibble first: "1aF0" gives 0x1A and
     * 0xF0, stored as 26 and -16 because Java bytes are signed. An empty string gives an empty
     * array, and an odd length makes charAt(i + 1) throw StringIndexOutOfBoundsException.
     */
    public byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Character.digit returns -1 for a character that is not a hex digit, and that -1 is
            // shifted or added into the byte as is.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Builds the start screen. The banner loads on every path, but AdConfig.appStatus decides
     * which dialog appears and whether the network request goes out; the button listeners below
     * are attached in both cases.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_activity_start);

        starter = new Navigator(this);

        RelativeLayout adMobView11=findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this,adMobView11);
        bannerAdLoader.load();

        // Only the exact string "000" takes this path: no request is sent, no preferences are
        // opened and the notice dialog is skipped, leaving requestQueue, prefsEditor and
        // noticeDialog null.
        if(AdConfig.appStatus.equals("000")){

            Dialog rsvDialog = new Dialog(WET_StartActivity.this);
            rsvDialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            View rsvDialogView = this.getLayoutInflater().inflate(
                    R.layout.wet_dia, null);
            Rect displayRectangle = new Rect();
            Window window = this.getWindow();
            window.getDecorView()
                    .getWindowVisibleDisplayFrame(displayRectangle);
            rsvDialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            rsvDialog.setContentView(rsvDialogView);
            rsvDialog.setCanceledOnTouchOutside(false);
            rsvDialog.setCancelable(false);

            Button done = rsvDialogView.findViewById(R.id.done);

            done.setOnClickListener(new DoneClickListener(this));

            rsvDialog.show();

        }else{

            // The request body is a single field, version, with the value 8.
            JSONObject obj = new JSONObject();
            try {
                obj.put("version", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            requestQueue = Volley.newRequestQueue(this);

            String requestUrl = RequestConfig.url;

            // ConfigResponseListener and ConfigErrorListener each get this activity, so the
            // server's answer or failure is handled there, not in this method.
            JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.POST, requestUrl, obj, new ConfigResponseListener(this), new ConfigErrorListener(this));

            // Each attempt waits up to 30000 ms before timing out, with Volley's default retry
            // count and backoff multiplier.
            jsonOblect.setRetryPolicy(new DefaultRetryPolicy(
                    30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.getCache().clear();
            requestQueue.add(jsonOblect);

            // Assigns the shared static AppConfig.preferences; WET_Xander_Activity opens the same
            // "MyPrefs" file into the same field, so both screens read and write one store.
            AppConfig.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            prefsEditor = AppConfig.preferences.edit();

            // A missing key reads as "", so the notice shows on first launch and on every later
            // launch until the stored value is exactly "accept_Notice".
            String noticedialog = AppConfig.preferences.getString("NoticeeDialog","");

            if (!noticedialog.equals("accept_Notice")) {
                noticeDialog = new Dialog(this, R.style.Transparent);
                noticeDialog.setContentView(R.layout.wet_noticedailog);
                ImageView close = noticeDialog.findViewById(R.id.accept);
                close.setOnClickListener(new AcceptNoticeListener(this));
                // Skips showing when the activity is already finishing, since a dialog needs a
                // live activity window to attach to.
                if (!isFinishing()) {
                    noticeDialog.show();
                }
            }

        }



        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                v.startAnimation(AnimationUtils.loadAnimation(WET_StartActivity.this, R.anim.viewpush));


                // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
                // is 0 only when both are granted; camera granted and microphone denied gives 0 +
                // -1 = -1, which triggers the request.
                int cameraPermission = ContextCompat.checkSelfPermission(WET_StartActivity.this, android.Manifest.permission.CAMERA);
                int voiceRecord = ContextCompat.checkSelfPermission(WET_StartActivity.this, Manifest.permission.RECORD_AUDIO);

                    if(cameraPermission+voiceRecord != PackageManager.PERMISSION_GRANTED) {
                        // Request code 123 is the value onRequestPermissionsResult matches; both
                        // permissions are asked for again even if one is already granted.
                        ActivityCompat.requestPermissions(WET_StartActivity.this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        123);
                    }else{
                        Intent i = new Intent(WET_StartActivity.this, WET_Xander_Activity.class);
                        // The same Navigator call is repeated in onRequestPermissionsResult once a
                        // request comes back granted.
                        starter.launchIntent(i);

                    }
            }
        });

        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(WET_StartActivity.this, R.anim.viewpush));
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The text ends with the store page built from this app's own package name, so it
                // follows the package without a hard-coded id.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        " \uD83D\uDC49 \tBest App for Video Call \n\n"+ "Try this Romantic Live Video call app. Download and share with your friends: \n\n https://play.google.com/store/apps/details?id="
                                + getPackageName());
                sendIntent.setType("text/plain");

                // The chooser lists any app that accepts a text/plain send, under the title
                // "Choose one".
                startActivity(Intent.createChooser(sendIntent, "Choose one"));
            }
        });
        findViewById(R.id.img_rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(WET_StartActivity.this, R.anim.viewpush));
                // The market scheme opens a store app; when no activity handles it,
                // ActivityNotFoundException falls through to the same page over http in a browser.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + getPackageName()));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Intent i = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName()));
                    startActivity(i);
                }
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(WET_StartActivity.this, R.anim.viewpush));
                // FLAG_ACTIVITY_SINGLE_TOP reuses WET_WebPrivacy when it is already on top instead
                // of stacking a second copy.
                Intent myWebLink = new Intent(WET_StartActivity.this, WET_WebPrivacy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(myWebLink);

            }
        });

    }


    /**
     * Finishes the start button's permission request. When both permissions are granted it goes on
     * to WET_Xander_Activity; otherwise, on API 23 and up, a non-cancellable settings dialog
     * appears only when neither permission may show a rationale anymore.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode==123){

            // Uses the same sum test as the start button, reading results in the order they were
            // requested, CAMERA then RECORD_AUDIO; an empty array, which the framework passes when
            // the request is interrupted, falls to the else branch.
            if(grantResults.length > 0 && (grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED){
                Intent i = new Intent(this,WET_Xander_Activity.class);
                starter.launchIntent(i);
            }else{
                // shouldShowRequestPermissionRationale exists only from API 23, so on older
                // versions nothing is shown after a denial.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0]) && !shouldShowRequestPermissionRationale(permissions[1])) {
                        // user has checked the box "never ask me again"

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Change Permissions in Settings");
                        builder.setMessage("Click SETTINGS to Manually Set\n" + "\nPermission needed for use this app");
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI points the app details screen at this app, where
                                // the user can switch the permissions on by hand; the intent is
                                // started with request code 1000.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 1000);
                            }
                        };
                        builder.setPositiveButton("SETTINGS", dialogInterface);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                }
            }
        }

    }


    /**
     * Runs on every return to this screen, including from the settings screen, so the connectivity
     * check repeats each time; each call while offline builds a new dialog and hands that instance
     * to RetryClickListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!isNetworkConnected()){
            // no connection dialog

            Dialog rsvDialog = new Dialog(WET_StartActivity.this);
            rsvDialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            View rsvDialogView = this.getLayoutInflater().inflate(
                    R.layout.wet_rsv_dialoginternet, null);
            Rect displayRectangle = new Rect();
            Window window = this.getWindow();
            window.getDecorView()
                    .getWindowVisibleDisplayFrame(displayRectangle);
            rsvDialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            rsvDialog.setContentView(rsvDialogView);

            rsvDialog.setCanceledOnTouchOutside(false);

            rsvDialog.setCancelable(false);

            View retry = rsvDialog.findViewById(R.id.retry);

            retry.setOnClickListener(new RetryClickListener(this,rsvDialog));

            rsvDialog.show();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestQueue is null when onCreate took the appStatus "000" path, so the check stops
        // stop() from being called on null.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null; otherwise it reports whether that network is connected right now.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();

    }

}
