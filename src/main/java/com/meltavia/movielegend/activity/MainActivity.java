/*
 * Home screen that lists apps in four horizontal rows, taken from a JSON Data object in the
 * "key_data" extra. It also shows a scrolling notice and an optional notification photo, and opens
 * DetailActivity with the chosen app encoded as JSON. On creation it asks for permission to
 * install unknown apps on Android O and later, and for external storage write access. Exit is
 * decided in onKeyDown through backPressCount, handler and exitResetTask, while onBackPressed
 * stays empty.
 */
package com.meltavia.movielegend.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meltavia.movielegend.R;
import com.meltavia.movielegend.model.App;
import com.meltavia.movielegend.model.Data;
import com.meltavia.movielegend.network.DownloaderFile;

import d.BaseActivity;

import java.util.Arrays;

import x1.ExitResetTask;
import x1.PhotoClickListener;
import x1.PhotoPostRunnable;

import y1.AppListAdapter;

public class MainActivity extends BaseActivity implements AppListAdapter.Listener {

    public RecyclerView tiviList;
    public RecyclerView entertainmentList;
    public RecyclerView utilitiesList;
    public RecyclerView childrenList;

    public TextView noteView;

    public AppListAdapter tiviAdapter;
    public AppListAdapter entertainmentAdapter;
    public AppListAdapter utilitiesAdapter;
    public AppListAdapter childrenAdapter;
    /**
     * Posted on handler 2000 ms after the first back press, and removed when any other key is
     * pressed.
     */
    public Runnable exitResetTask;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 0 means no back press is pending and 1 means one press is inside the window; onKeyDown only
     * ever sets 0 or 1.
     */
    public int backPressCount = 0;
    public ImageView notificationIcon;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // When installs from this app are not allowed, the user is sent to the system
                // unknown-sources settings screen. ActivityNotFoundException is caught for devices
                // that lack that screen.
                if (!getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
            }
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[1];
            permissions[0] = "android.permission.WRITE_EXTERNAL_STORAGE";
            int permissionFlag = x.PermissionCompat.flag;
            // Throws IllegalArgumentException for a null or empty permission name; with the single
            // fixed name above it never throws.
            for (int i = 0; i < 1; i++) {
                if (TextUtils.isEmpty(permissions[i])) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            // The request code is 1 on both paths, and onRequestPermissionsResult checks for that
            // code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, 1);
            } else {
                new Handler(Looper.getMainLooper()).post(new x.PermissionRunnable(permissions, this, 1));
            }
        }


        exitResetTask = new ExitResetTask(this);
        tiviList = findViewById(R.id.rv_Tivi);
        entertainmentList = findViewById(R.id.rv_entertainment);
        utilitiesList = findViewById(R.id.rv_utilities);
        childrenList = findViewById(R.id.rv_childre);
        noteView = findViewById(R.id.tv_note);
        notificationIcon = findViewById(R.id.iv_notification);

        // Each adapter gets this activity as its Listener, so clicks in all four rows arrive in
        // onAppClick.
        tiviAdapter = new AppListAdapter(this, this);
        entertainmentAdapter = new AppListAdapter(this, this);
        utilitiesAdapter = new AppListAdapter(this, this);
        childrenAdapter = new AppListAdapter(this, this);
        tiviList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        entertainmentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        utilitiesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childrenList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tiviList.setAdapter(tiviAdapter);
        entertainmentList.setAdapter(entertainmentAdapter);
        utilitiesList.setAdapter(utilitiesAdapter);
        childrenList.setAdapter(childrenAdapter);
        Gson gson = new Gson();
        Data data;
        // A missing extra makes Gson return null. A missing section among tivi, entertainment,
        // utilities, childre and notification leaves a null field. Either way, the reads below
        // throw NullPointerException.
        data = gson.fromJson(getIntent().getStringExtra("key_data"), Data.class);
        tiviAdapter.setApps(data.tivi.apps);
        entertainmentAdapter.setApps(data.entertainment.apps);
        utilitiesAdapter.setApps(data.utilities.apps);
        childrenAdapter.setApps(data.childre.apps);
        noteView.setText(data.notification.note);
        String photo = data.notification.photo;
        // photo must be non-null, and an empty string means there is no photo. Otherwise the photo
        // runnable runs after 800 ms, and the icon is shown with a PhotoClickListener for the same
        // photo.
        if (!photo.equals("")) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new PhotoPostRunnable(this, photo);
            mainHandler.postDelayed(myRunnable, 800);
            notificationIcon.setVisibility(View.VISIBLE);
            notificationIcon.setOnClickListener(new PhotoClickListener(this, photo));
        }

        // Starts the R.anim.move animation on the notice text.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move);
        noteView.startAnimation(animation);

    }


    /**
     * Left empty so the default back press does not finish the activity; exit goes through
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Opens the Notification activity with the photo in the "key" extra, using a fade in and fade
     * out transition. It is static and takes the activity as a parameter.
     */
    public static void openNotification(MainActivity mainActivity, String photo) {
        Intent intent = new Intent(mainActivity, Notification.class);
        intent.putExtra("key", photo);
        mainActivity.startActivity(intent);
        mainActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public void onRequestPermissionsResult(int request, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(request, permissions, grantResults);
        if (request == 1) {
            // An empty result, as from a cancelled request, is treated the same as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), getString(R.string.permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Dispatches on the view id: the cart icon opens Cart, the info icon opens AboutActivity, and
     * any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cart:
                Intent intentCart = new Intent(MainActivity.this, Cart.class);
                startActivity(intentCart);
                break;
            case R.id.iv_info:
                Intent intentInfo = new Intent(this, AboutActivity.class);
                startActivity(intentInfo);
                break;
        }
    }

    @Override
    public void onAppClick(App app) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("key_app", new Gson().toJson(app));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The download cleanup in DownloaderFile runs before super.onDestroy.
        DownloaderFile.deleteFile(MainActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // a second back press within two seconds closes the app
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressCount == 0) {
                backPressCount = 1;
                // Trace: the first back press sets the count to 1, schedules the reset 2000 ms
                // later and shows a toast. A second press while the count is still 1 calls finish.
                handler.postDelayed(exitResetTask, 2000);
                Toast.makeText(this, "Nhấn lần nữa để thoát !", Toast.LENGTH_SHORT).show();
            } else if (backPressCount == 1) {
                finish();
            }
        } else {
            // Any key other than back cancels the pending reset and clears the count, so a later
            // back press starts over.
            handler.removeCallbacks(exitResetTask);
            backPressCount = 0;
        }
        // super.onKeyDown runs for every key, including both back presses.
        return super.onKeyDown(keyCode, event);
    }

}
