/*
 * Cancel callback for a DetailActivity download. It hides the progress bar, restores the download
 * label and attaches a new DownloadClickListener, so the button starts a download again instead of
 * cancelling one.
 */
package com.meltavia.movielegend.activity;

import android.view.View;

import c2.DownloadCallback;

import x1.DownloadClickListener;

public class ActivityCallback implements DownloadCallback {

    public final DetailActivity activity;

    public ActivityCallback(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onCancel() {
        activity.progressBar.setVisibility(View.GONE);
        activity.downloadButton.setText("Tải về");
        activity.downloadButton.setOnClickListener(new DownloadClickListener(activity));
    }
}
