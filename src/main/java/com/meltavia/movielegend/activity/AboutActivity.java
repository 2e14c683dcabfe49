/*
 * Shows the about screen and loads the splash drawable into its image view with Glide, with the
 * request bound to this activity's lifecycle.
 */
package com.meltavia.movielegend.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meltavia.movielegend.R;

import d.BaseActivity;

public class AboutActivity extends BaseActivity {
    public ImageView infoImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        infoImage =  findViewById(R.id.iv_Info);
        Glide.with(this).load(R.drawable.splash).into(infoImage);
    }
}
