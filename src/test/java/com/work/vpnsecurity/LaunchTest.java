/*
 * Robolectric tests for the launch path. The splash fetches and stores the ad config, then after
 * three seconds opens the privacy screen, or the start screen once privacy has been accepted. The
 * privacy screen needs both boxes checked to go on, and two back presses to exit. The other test
 * classes reuse nextScreen.
 */
package com.work.vpnsecurity;

import android.content.Context;
import android.database.Cursor;
import android.widget.CheckBox;

import c.app.core.network.SuccessListener;
import c.app.core.util.AdConfig;
import c.app.core.util.DatabaseHelper;

import com.work.vpnsecurity.Activity.WET_PrivacyActivity;
import com.work.vpnsecurity.Activity.WET_SplashActivity;
import com.work.vpnsecurity.Activity.WET_StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.ConfigServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        ConfigServer.start();
        // Resetting mode makes the later check on AdConfig.mode show config loaded during this
        // test.
        AdConfig.mode = "";
    }

    /**
     * Returns the class name of the next intent the activity started. Robolectric removes that
     * intent from the queue, so a second call sees the one after it. The call throws if nothing
     * was started.
     */
    static String nextScreen(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // The stored row's mode, or "" while none is stored. A splash left by an earlier test may still
    // set AdConfig on delivery, so the tests wait on this test's own database.
    static String storedMode() {
        // A new helper on the application context opens the same adview.db that the splash writes.
        // Try-with-resources closes the cursor.
        try (Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("select * from adview", null)) {
            // SuccessListener deletes before it inserts, so the table must never hold more than
            // one row.
            assertTrue(cursor.getCount() <= 1);
            // Index 17 is the mode column.
            return cursor.moveToFirst() ? cursor.getString(17) : "";
        }
    }

    @Test
    public void splashStoresServedConfigThenOpensPrivacy() throws Exception {
        WET_SplashActivity splash = Robolectric.buildActivity(WET_SplashActivity.class).setup().get();
        // The splash sends its request when it is created. idleUntil keeps running the main looper
        // so Volley can deliver the reply and SuccessListener can write the row with mode 1.
        ConfigServer.idleUntil(() -> storedMode().equals("1"));
        // These are the values the local server returns for this package, loaded into AdConfig
        // once the row is written.
        assertEquals("com.work.vpnsecurity", AdConfig.storeId);
        assertEquals("ca-app-pub-test/banner", AdConfig.config0);
        assertEquals("1", storedMode());

        // Three seconds of looper time lets the splash's delayed step run. Privacy is not accepted
        // here, so it goes to the privacy screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(WET_PrivacyActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void replyThatIsNotTheArrayKeepsStoredConfig() throws Exception {
        WET_SplashActivity splash = Robolectric.buildActivity(WET_SplashActivity.class).setup().get();
        ConfigServer.idleUntil(() -> storedMode().equals("1"));

        // The two-element array fails at getString(2), and the object fails to parse as an array.
        // Both return before the delete, so the stored row and AdConfig.mode stay at 1.
        new SuccessListener(splash).onResponse("[\"too\", \"short\"]");
        new SuccessListener(splash).onResponse("{\"not\": \"an array\"}");
        assertEquals("1", storedMode());
        assertEquals("1", AdConfig.mode);
    }

    @Test
    public void acceptedPrivacyOpensStartAndBackStopsIt() {
        // commit() writes synchronously, so the flag is stored before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("Privacy", "accept").commit();
        WET_SplashActivity splash = Robolectric.buildActivity(WET_SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(WET_StartActivity.class.getName(), nextScreen(splash));

        // The second splash is backed out of before its delay ends. The pending step must then
        // start nothing, and the splash is left finishing.
        splash = Robolectric.buildActivity(WET_SplashActivity.class).setup().get();
        splash.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAcceptNeedsBothBoxes() {
        WET_PrivacyActivity privacy = Robolectric.buildActivity(WET_PrivacyActivity.class).setup().get();
        // The web view loads AdConfig.privacyUrl, which here is the bundled asset page.
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(privacy.webView).getLastLoadedUrl());
        ((CheckBox) privacy.findViewById(R.id.first_check)).setChecked(true);
        // One box is not enough: the toast shows and nothing starts.
        privacy.findViewById(R.id.accept_button).performClick();
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(privacy).getNextStartedActivity());

        ((CheckBox) privacy.findViewById(R.id.second_check)).setChecked(true);
        // With both boxes checked, accept stores Privacy=accept, opens the start screen and
        // finishes, so back does not return here.
        privacy.findViewById(R.id.accept_button).performClick();
        assertEquals("accept", privacy.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("Privacy", ""));
        assertEquals(WET_StartActivity.class.getName(), nextScreen(privacy));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void privacyBackTwiceExits() {
        WET_PrivacyActivity privacy = Robolectric.buildActivity(WET_PrivacyActivity.class).setup().get();
        // The first back press only warns; the second one finishes the screen.
        privacy.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(privacy.isFinishing());
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }

}
