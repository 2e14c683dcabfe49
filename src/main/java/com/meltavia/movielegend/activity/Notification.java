/*
 * Screen that shows one photo, loaded by Glide from the URL in the "key" extra.
 */
package com.meltavia.movielegend.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meltavia.movielegend.R;

import d.BaseActivity;

public class Notification extends BaseActivity {
    public ImageView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        photoView = findViewById(R.id.iv_photo);
        // MainActivityTest expects this extra to hold the catalogue's photo URL, as MainActivity
        // passes it on. The test also waits for photoView to get a drawable, which needs the image
        // server to be reachable.
        Glide.with(this).load(getIntent().getStringExtra("key")).into(photoView);
    }
}
