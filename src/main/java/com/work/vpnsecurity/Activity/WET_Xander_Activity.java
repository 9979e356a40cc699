/*
 * Lets the user pick between two images and stores the choice under the key "gen" in "MyPrefs" as
 * "male" or "female". The choice is shown by swapping the drawables of both images and is restored
 * from the stored value on create. The continue button moves to WET_Married_Activity through the
 * Navigator only once a value is stored.
 */
package com.work.vpnsecurity.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppConfig;
import app.vpn.main.ads.BannerAdLoader;
import c.app.core.util.Navigator;

import com.work.vpnsecurity.R;

public class WET_Xander_Activity extends AppCompatActivity {

    public ImageView maleImage, femaleImage;
    public Navigator starter;

    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_rsv_xander_activity);

        RelativeLayout adMobView11=findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this,adMobView11);
        bannerAdLoader.load();

        starter = new Navigator(this);
        maleImage = findViewById(R.id.male);
        femaleImage = findViewById(R.id.female);

        // Shares the static AppConfig.preferences field with the start screen and points it at the
        // same "MyPrefs" file.
        AppConfig.preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefsEditor = AppConfig.preferences.edit();

        String gen = AppConfig.preferences.getString("gen", "");

        // With no stored value, the default "" matches neither branch, so both images keep
        // whatever drawables the layout set.
        if(gen.equals("male")){
            maleImage.setImageResource(R.drawable.boy1);
            femaleImage.setImageResource(R.drawable.girl);

        }else if(gen.equals("female")){
            maleImage.setImageResource(R.drawable.boy);
            femaleImage.setImageResource(R.drawable.girl1);
        }

        maleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                maleImage.setImageResource(R.drawable.boy1);
                femaleImage.setImageResource(R.drawable.girl);
                prefsEditor.putString("gen", "male");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the continue button's read below already sees the new value.
                prefsEditor.apply();
            }
        });

        femaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                maleImage.setImageResource(R.drawable.boy);
                femaleImage.setImageResource(R.drawable.girl1);
                prefsEditor.putString("gen", "female");
                prefsEditor.apply();
            }
        });


        findViewById(R.id.continu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(AnimationUtils.loadAnimation(WET_Xander_Activity.this, R.anim.viewpush));

                // Reads the preference again rather than a field, so the check reflects the last
                // tap or a value stored on an earlier visit.
                String gen = AppConfig.preferences.getString("gen", "");

                if(gen.equals("")){
                    Toast.makeText(WET_Xander_Activity.this, "Please Select one", Toast.LENGTH_SHORT).show();
                }else{
                    Intent i = new Intent(WET_Xander_Activity.this, WET_Married_Activity.class);
                    starter.launchIntent(i);
                }
            }
        });


    }
}
