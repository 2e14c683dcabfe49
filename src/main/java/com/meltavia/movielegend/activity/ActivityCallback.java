package com.meltavia.movielegend.activity;

import c2.DownloadCallback;

public class ActivityCallback implements DownloadCallback {

    public final DetailActivity activity;

    public ActivityCallback(DetailActivity detailActivity) {
        activity = detailActivity;
    }
}
