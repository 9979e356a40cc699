/*
 * Robolectric tests for the gender, marital and group choice screens, the two call screens and the
 * banner shown on four screens. checkChoice drives one two-option screen through an empty
 * continue, taps on both options and a valid continue. It then rebuilds the screen to check that
 * the saved choice is shown again. The group test runs each of the seven images through four mode
 * values.
 */
package com.work.vpnsecurity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.app.core.util.AdConfig;

import com.work.vpnsecurity.Activity.WET_Group_Activity;
import com.work.vpnsecurity.Activity.WET_Married_Activity;
import com.work.vpnsecurity.Activity.WET_StartActivity;
import com.work.vpnsecurity.Activity.WET_Xander_Activity;
import com.work.vpnsecurity.LiveCall.WET_ConnectLiveActivity;
import com.work.vpnsecurity.PrankCall.WET_ConnectPrankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ConfigServer;

import static com.work.vpnsecurity.LaunchTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {

    /**
     * The seven tappable images on the group screen; each must respond to mode the same way.
     */
    static final int[] IMAGES = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7};

    @Before
    public void setUp() throws Exception {
        // ConfigServer starts once per JVM and is reused. It points the app's config URL and HTTP
        // proxy at a local server before any screen builds a request.
        ConfigServer.start();
    }

    /**
     * Returns the resource id a drawable was created from, so a test can tell which image an
     * ImageView is showing.
     */
    static int shown(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // Continue needs a choice; tapping one switches both images, stores gen and lets Continue go on.
    static void checkChoice(Class<? extends Activity> screen, int male, int female, int maleSelected, int femaleSelected, Class<?> next) {
        // setup() runs create, start, resume and visible, so the screen's first images and any
        // stored choice are in place before the clicks.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.continu).performClick();
        // With nothing chosen, continue only shows the toast and starts no screen.
        assertEquals("Please Select one", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping female and then male checks that each tap selects its own image and resets the
        // other one, so after male the female image is back to its plain drawable.
        activity.findViewById(R.id.female).performClick();
        assertEquals(male, shown(activity, R.id.male));
        assertEquals(femaleSelected, shown(activity, R.id.female));
        activity.findViewById(R.id.male).performClick();
        assertEquals(maleSelected, shown(activity, R.id.male));
        assertEquals(female, shown(activity, R.id.female));
        // On both screens, tapping the first option leaves gen as "male" in MyPrefs.
        assertEquals("male", activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("gen", ""));
        activity.findViewById(R.id.continu).performClick();
        assertEquals(next.getName(), nextScreen(activity));

        // A new instance shows the first option as selected, so the screen restores the stored
        // choice when it is created.
        assertEquals(maleSelected, shown(Robolectric.buildActivity(screen).setup().get(), R.id.male));
    }

    @Test
    public void genderChoiceOpensMaritalStatus() {
        checkChoice(WET_Xander_Activity.class, R.drawable.boy, R.drawable.girl, R.drawable.boy1, R.drawable.girl1, WET_Married_Activity.class);
    }

    @Test
    public void maritalChoiceOpensGroup() {
        checkChoice(WET_Married_Activity.class, R.drawable.single, R.drawable.married, R.drawable.singlselected, R.drawable.marriedselected, WET_Group_Activity.class);
    }

    @Test
    public void eachGroupImageFollowsMode() {
        // A fixed storeId lets the update dialog's store link be checked exactly.
        AdConfig.storeId = "com.example.newer";
        for (int image : IMAGES) {
            // With mode 1, a tap opens the live-call screen. A started activity is only recorded,
            // so the same group screen can be tapped again below.
            AdConfig.mode = "1";
            WET_Group_Activity group = Robolectric.buildActivity(WET_Group_Activity.class).setup().get();
            group.findViewById(image).performClick();
            assertEquals(WET_ConnectLiveActivity.class.getName(), nextScreen(group));

            // mode is read on every tap, so changing it between taps on one screen changes where
            // the tap goes.
            AdConfig.mode = "2";
            group.findViewById(image).performClick();
            assertEquals(WET_ConnectPrankActivity.class.getName(), nextScreen(group));

            // With mode cleared, the tap shows a dialog whose done button opens the market page
            // for storeId.
            AdConfig.mode = "";
            group.findViewById(image).performClick();
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            update.findViewById(R.id.done).performClick();
            assertEquals("market://details?id=com.example.newer", shadowOf(group).getNextStartedActivity().getDataString());

            // Mode 3 shows the no-user toast and finishes the group screen. It comes last in the
            // loop body because the next image builds a new screen anyway.
            AdConfig.mode = "3";
            group.findViewById(image).performClick();
            assertEquals("No User Found !", ShadowToast.getTextOfLatestToast());
            assertTrue(group.isFinishing());
        }
    }

    @Test
    public void callScreensSayWhichCall() {
        // Each call screen's layout is read through the content root; its first child must be the
        // text view holding the connecting message.
        TextView live = (TextView) ((ViewGroup) Robolectric.buildActivity(WET_ConnectLiveActivity.class).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Connecting live call…", live.getText().toString());
        TextView prank = (TextView) ((ViewGroup) Robolectric.buildActivity(WET_ConnectPrankActivity.class).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Connecting prank call…", prank.getText().toString());
    }

    @Test
    public void bannerScreensShowTheConfiguredBanner() {
        // The banner text checked below includes this unit id, which shows that each screen built
        // its banner from config0.
        AdConfig.config0 = "unit-under-test";
        // Each of these four screens must add its banner into the adMobView11 container.
        for (Class<? extends Activity> screen : java.util.List.of(WET_StartActivity.class, WET_Xander_Activity.class, WET_Married_Activity.class, WET_Group_Activity.class)) {
            RelativeLayout banner = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adMobView11);
            assertEquals("Test banner unit-under-test", ((TextView) banner.getChildAt(0)).getText().toString());
        }
    }

}
