/*
 * Shows seven animated image tiles, and every tap on any of them goes through the same branch on
 * the shared static AdConfig.mode string. "1" opens WET_ConnectLiveActivity, "2" opens
 * WET_ConnectPrankActivity, "3" shows a short message and closes this screen, and any other value
 * opens a dialog that cannot be dismissed, whose button points to a store listing for
 * AdConfig.storeId. Both static values are filled by WET_SplashActivity.loadAdConfig from columns
 * 17 and 18 of the adview table. The mode is read at tap time, not in onCreate, so its value at
 * the moment of the tap decides the route. WET_Married_Activity opens this screen once a choice
 * has been stored.
 */
package com.work.vpnsecurity.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.vpn.main.ads.BannerAdLoader;
import c.app.core.util.AdConfig;
import c.app.core.util.Navigator;

import com.work.vpnsecurity.LiveCall.WET_ConnectLiveActivity;
import com.work.vpnsecurity.PrankCall.WET_ConnectPrankActivity;
import com.work.vpnsecurity.R;

public class WET_Group_Activity extends AppCompatActivity {

    /**
     * Built once in onCreate before any listener can run, then shared by all seven tap handlers to
     * start the next screen.
     */
    public Navigator launcher;
    /**
     * The seven tappable tiles. Each is also looked up again by id for the entrance animation, and
     * each gets an identical copy of the routing listener.
     */
    public ImageView image1View, image2View, image3View, image4View, image5View, image6View, image7View;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null
        // and setting the listeners fails.
        setContentView(R.layout.wet_rsv_group_activity);

        image1View = findViewById(R.id.image1);
        image2View = findViewById(R.id.image2);
        image3View = findViewById(R.id.image3);
        image4View = findViewById(R.id.image4);
        image5View = findViewById(R.id.image5);
        image6View = findViewById(R.id.image6);
        image7View = findViewById(R.id.image7);

        // Attaches a banner to the adMobView11 container. It sits apart from the tile logic and
        // does not affect routing.
        new BannerAdLoader(this, findViewById(R.id.adMobView11)).load();

        launcher = new Navigator(WET_Group_Activity.this);

        // A single Animation object is attached to all seven tiles, so they share one animation
        // timeline instead of each running its own.
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation1);
        findViewById(R.id.image1).setAnimation(animation1);
        findViewById(R.id.image2).setAnimation(animation1);
        findViewById(R.id.image3).setAnimation(animation1);
        findViewById(R.id.image4).setAnimation(animation1);
        findViewById(R.id.image5).setAnimation(animation1);
        findViewById(R.id.image6).setAnimation(animation1);
        findViewById(R.id.image7).setAnimation(animation1);

        // The seven listeners are copies of one another. A change to the routing rules has to be
        // made in all seven, or the tiles will behave differently.
        image1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap loads a fresh Animation, so the tap feedback on one tile does not
                // restart the entrance animation the tiles share.
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                // AdConfig.mode must be non-null here, because equals is called on it. For
                // example, a stored mode of "2" skips the first test and builds an intent for the
                // prank screen.
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    // Closes this screen right after the message, so in mode "3" the user leaves
                    // the tiles entirely instead of staying on them.
                    finish();
                    return;
                }
                else {
                    // The return is needed because intent is still unassigned on this path. Java's
                    // definite-assignment rule would not allow the launchIntent call below to
                    // compile without it.
                    showUpdateDialog();
                    return;
                }

                // Reached only for modes "1" and "2", the only branches that assign intent.
                launcher.launchIntent(intent);
            }
        });

        // Same routing as the first tile. Any edit must be kept in step with the other six.
        image2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                else {
                    showUpdateDialog();
                    return;
                }

                launcher.launchIntent(intent);
            }
        });

        // Same routing as the first tile.
        image3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                else {
                    showUpdateDialog();
                    return;
                }
                launcher.launchIntent(intent);
            }
        });

        // Same routing as the first tile.
        image4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                else {
                    showUpdateDialog();
                    return;
                }
                launcher.launchIntent(intent);
            }
        });

        // Same routing as the first tile.
        image5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                else {
                    showUpdateDialog();
                    return;
                }

                launcher.launchIntent(intent);
            }
        });

        // Same routing as the first tile.
        image6View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                else {
                    showUpdateDialog();
                    return;
                }
                launcher.launchIntent(intent);
            }
        });

        // Same routing as the first tile. It is the last copy to update when the routing changes.
        image7View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(WET_Group_Activity.this, R.anim.animation1);
                v.startAnimation(animation);
                Intent intent;
                if (AdConfig.mode.equals("1")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectLiveActivity.class);
                } else if (AdConfig.mode.equals("2")) {
                    intent = new Intent(WET_Group_Activity.this, WET_ConnectPrankActivity.class);
                } else if (AdConfig.mode.equals("3")) {
                    Toast.makeText(WET_Group_Activity.this, "No User Found !", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                else {
                    showUpdateDialog();
                    return;
                }
                launcher.launchIntent(intent);
            }
        });

    }
    /**
     * Builds a new Dialog on every call from the wet_dia layout and shows it at once. Only tiles
     * reach it, when the mode is none of "1", "2" or "3".
     */
    public void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.wet_dia, null);
        Rect displayRectangle = new Rect();
        Window window = this.getWindow();
        // Reads the visible area of this activity's window so the dialog can be sized against it.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Sets the minimum width to 90 percent of the visible width. For example, a 1080-pixel
        // frame gives (int)(1080 × 0.9) = 972 pixels.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        dialog.setContentView(dialogView);
        // Together with setCancelable(false), this stops outside taps and the back key from
        // closing the dialog. No code here dismisses it afterwards.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button done = dialogView.findViewById(R.id.done);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // Store id comes from column 18 of the adview table. When it is null the button
                 // does nothing.
                 String appPackageName = AdConfig.storeId;
                 if (appPackageName != null) {
                     try {
                         // Tries the market: scheme first. If no installed app handles it,
                         // ActivityNotFoundException moves to the web URL in the catch block.
                         startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                     } catch (android.content.ActivityNotFoundException anfe) {
                         // The fallback start is not wrapped in its own try, so it depends on some
                         // app being able to open an http link.
                         startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                     }
                 }
            }
        });
        dialog.show();
    }

}
