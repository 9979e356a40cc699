/*
 * Robolectric tests for the start screen and the listeners it wires up. They cover the app-config
 * reply and the privacy page, and the blocking dialog for appStatus 000. They also cover the
 * one-time notice, the camera and microphone permission flow, share and rate, the exit dialog with
 * its native ad, and the no-network retry dialog. setUp clears appStatus and placementId so that
 * the waits and checks only see this test's reply.
 */
package com.work.vpnsecurity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import c.app.core.util.AdConfig;

import com.work.vpnsecurity.Activity.WET_StartActivity;
import com.work.vpnsecurity.Activity.WET_WebPrivacy;
import com.work.vpnsecurity.Activity.WET_Xander_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.ConfigServer;

import static android.os.Looper.getMainLooper;
import static com.work.vpnsecurity.LaunchTest.nextScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The start button must request these two permissions, in this order, with request code 123.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Before
    public void setUp() throws Exception {
        ConfigServer.start();
        AdConfig.appStatus = "";
        AdConfig.placementId = "";
    }

    /**
     * Builds and resumes a new start screen. Each call makes a new instance that reads the stored
     * preferences again.
     */
    static WET_StartActivity start() {
        return Robolectric.buildActivity(WET_StartActivity.class).setup().get();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void configReplyLandsInAdConfigAndPrivacyPageLoadsItsUrl() throws Exception {
        WET_StartActivity activity = start();
        // The start screen posts its version to RequestConfig.url. The wait ends once
        // ConfigResponseListener has copied the reply's placementId.
        ConfigServer.idleUntil(() -> AdConfig.placementId.equals("TEST_PLACEMENT_ID"));
        // The server answers "1" when the posted version is not below its minVersion.
        assertEquals("1", AdConfig.appStatus);
        assertEquals("https://www.appserver.example/privacy.html", AdConfig.privacyUrl);

        // The privacy button's intent is passed to a new WET_WebPrivacy, whose web view must load
        // the URL just received.
        activity.findViewById(R.id.privacy).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        ActivityController<WET_WebPrivacy> controller = Robolectric.buildActivity(WET_WebPrivacy.class, page).setup();
        assertEquals(AdConfig.privacyUrl, shadowOf(controller.get().webView).getLastLoadedUrl());
        // The page shows a loading dialog while it opens, and destroying the activity must dismiss
        // that dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        controller.destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void status000ShowsOnlyTheBlockingDialog() {
        // appStatus is set before start(), so the screen sees 000 while it is being created.
        // storeId fixes the expected store link.
        AdConfig.appStatus = "000";
        AdConfig.storeId = "com.example.newer";
        WET_StartActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With status 000 the notice dialog is never created, so the blocking dialog is the only
        // one shown.
        assertNull(activity.noticeDialog);

        // The blocking dialog's done button opens the market page for storeId.
        dialog.findViewById(R.id.done).performClick();
        assertEquals("market://details?id=com.example.newer", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noticeShowsUntilAccepted() {
        // With no stored flag, the notice shows as soon as the screen starts.
        WET_StartActivity activity = start();
        assertTrue(activity.noticeDialog.isShowing());
        // Accept writes the flag and closes the notice. A new start screen then reads the flag and
        // does not create the notice at all.
        activity.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(activity.noticeDialog.isShowing());
        assertEquals("accept_Notice", activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("NoticeeDialog", ""));
        assertNull(start().noticeDialog);
    }

    @Test
    public void startAsksForPermissionsAndOpensGenderOnceGranted() {
        WET_StartActivity activity = start();
        // Without the permissions granted, start only requests them.
        activity.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // A result of 0 is PackageManager.PERMISSION_GRANTED; with both granted, the gender screen
        // opens.
        activity.onRequestPermissionsResult(123, PERMISSIONS, new int[] {0, 0});
        assertEquals(WET_Xander_Activity.class.getName(), nextScreen(activity));

        // Once both permissions are granted, start skips the request and opens the gender screen
        // directly. The earlier intent was already taken by nextScreen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.start).performClick();
        assertEquals(WET_Xander_Activity.class.getName(), nextScreen(activity));
    }

    @Test
    public void permanentDenialOffersTheSettingsPage() {
        WET_StartActivity activity = start();
        // A result of -1 is PERMISSION_DENIED. Denying the second permission brings up a dialog
        // whose positive button leads to the app's settings page.
        activity.onRequestPermissionsResult(123, PERMISSIONS, new int[] {0, -1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's action runs through the main looper before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package: URI makes settings open this app's own details page.
        assertEquals("package:com.work.vpnsecurity", settings.getDataString());
    }

    @Test
    public void shareSendsStoreLinkAndRateOpensStorePage() {
        WET_StartActivity activity = start();
        // Share starts a chooser. The real send intent is the chooser's EXTRA_INTENT, and its text
        // ends with the store link for this package.
        activity.findViewById(R.id.img_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.work.vpnsecurity"));

        // Rate opens the market URI for this package.
        activity.findViewById(R.id.img_rate).performClick();
        assertEquals("market://details?id=com.work.vpnsecurity", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitDialogShowsNativeAdAndYesNoWork() {
        WET_StartActivity activity = start();
        // Back opens the exit dialog instead of leaving. Idling lets the native ad load and
        // AdLoadListener fill the dialog.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title view shows the advertiser name of the shared static ad.
        assertEquals(WET_StartActivity.nativeAd.getAdvertiserName(), text(dialog, R.id.native_ad_title));
        assertEquals("A test ad body", text(dialog, R.id.native_ad_body));
        assertEquals("Test social context", text(dialog, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(dialog, R.id.native_ad_sponsored_label));
        assertEquals("Open", text(dialog, R.id.native_ad_call_to_action));

        // No only closes the dialog; the activity keeps running.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Advancing the looper by fifteen minutes runs a delayed session clear, after which
        // nativeAd is null.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertNull(WET_StartActivity.nativeAd);

        // Yes clears the session and finishes the app, and nativeAd stays null.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNull(WET_StartActivity.nativeAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkDialogStaysUntilNetworkIsBack() {
        // The controller is kept so the screen can be paused and resumed after the network is
        // removed.
        ActivityController<WET_StartActivity> controller = Robolectric.buildActivity(WET_StartActivity.class).setup();
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored later.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Resuming with no active network brings up the no-network dialog.
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Retry while still offline leaves the dialog showing.
        dialog.findViewById(R.id.retry).performClick();
        assertTrue(dialog.isShowing());

        // With the network restored, retry closes the dialog.
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.retry).performClick();
        assertFalse(dialog.isShowing());
    }

}
