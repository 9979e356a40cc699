/*
 * Shows the prank-call connecting screen. It only inflates its layout, whose first view the tests
 * expect to read "Connecting prank call…".
 */
package com.work.vpnsecurity.PrankCall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.work.vpnsecurity.R;

public class WET_ConnectPrankActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wet_activity_connect_prank);
    }

}
