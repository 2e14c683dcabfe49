/*
 * Lazy singleton over the private preferences file movielegend that stores two ints: keyHome
 * (default 0) through date and putdate, and isdate (default 5) through isdate and putisdate.
 */
package com.meltavia.movielegend.sharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.meltavia.movielegend.app.App;

@Keep
public class SharedPrefs {
    private static SharedPrefs mInstance;


    private SharedPreferences mSharedPreferences;

    private SharedPrefs() {

        // App.instance must already be set before the first getInstance call, since the
        // constructor reads it.
        mSharedPreferences = App.instance.
                getSharedPreferences("movielegend", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefs();
        }
        return mInstance;
    }


    public int date() {
        return mSharedPreferences.getInt("keyHome", 0);
    }


    /**
     * apply writes to disk in the background but updates the in-memory values at once, so a date()
     * call right after sees the new value.
     */
    public void putdate(int i) {
        mSharedPreferences.edit().
                putInt("keyHome", i).
                apply();
    }


    public int isdate() {
        return mSharedPreferences.getInt("isdate", 5);
    }

    public void putisdate(int i) {
        mSharedPreferences.edit().
                putInt("isdate", i).
                apply();
    }

}
