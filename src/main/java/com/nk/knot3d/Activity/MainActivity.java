package com.nk.knot3d.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nk.knot3d.R;

/**
 * The launcher: its layout holds MainFragment, the list of knot categories.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
