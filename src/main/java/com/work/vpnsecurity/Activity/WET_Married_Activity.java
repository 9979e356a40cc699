/*
 * Lets the user pick one of two images and stores the pick under the key "gen" in the "MyPrefs"
 * shared preferences, as "male" for the first image and "female" for the second. On creation it
 * restores the highlighted image from that stored value. The continue button opens
 * WET_Group_Activity only once some value is stored; otherwise it shows a prompt.
 */
package com.work.vpnsecurity.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppConfig;
import app.vpn.main.ads.BannerAdLoader;
import c.app.core.util.Navigator;

import com.work.vpnsecurity.R;

public class WET_Married_Activity extends AppCompatActivity {

    public Navigator launcher;
    public ImageView singleView, marriedView;
    /**
     * Obtained once in onCreate and shared by both image listeners, each of which writes through
     * it.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_marriage_stautus);

        new BannerAdLoader(this, findViewById(R.id.adMobView11)).load();
        launcher = new Navigator(WET_Married_Activity.this);

        singleView = findViewById(R.id.male);
        marriedView = findViewById(R.id.female);

        // Reassigns the static AppConfig.preferences, which the privacy and splash screens also
        // set to the same "MyPrefs" file.
        AppConfig.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefsEditor = AppConfig.preferences.edit();

        // The empty default means neither image is highlighted on a first visit. Any value other
        // than the two known ones leaves the layout's images unchanged as well.
        String gender = AppConfig.preferences.getString("gen", "");
        if (gender.equals("male")) {
            singleView.setImageResource(R.drawable.singlselected);
            marriedView.setImageResource(R.drawable.married);
        } else if (gender.equals("female")) {
            singleView.setImageResource(R.drawable.single);
            marriedView.setImageResource(R.drawable.marriedselected);
        }


        singleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleView.setImageResource(R.drawable.singlselected);
                marriedView.setImageResource(R.drawable.married);
                prefsEditor.putString("gen", "male");
                // apply updates the in-memory preferences at once and writes to disk later. The
                // continue check below therefore sees the new value straight away.
                prefsEditor.apply();
            }
        });

        marriedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleView.setImageResource(R.drawable.single);
                marriedView.setImageResource(R.drawable.marriedselected);
                prefsEditor.putString("gen", "female");
                prefsEditor.apply();
            }
        });


        findViewById(R.id.continu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(WET_Married_Activity.this, R.anim.viewpush);
                view.startAnimation(animation);
                // Reads the stored value rather than a field, so a pick saved on an earlier run
                // also lets the user continue.
                String gend = AppConfig.preferences.getString("gen", "");
                if (gend.equals("")) {
                    Toast.makeText(WET_Married_Activity.this, "Please Select one", Toast.LENGTH_SHORT).show();
                } else {
                    Intent startIntent = new Intent(WET_Married_Activity.this, WET_Group_Activity.class);
                    launcher.launchIntent(startIntent);
                }
            }
        });


    }

}
