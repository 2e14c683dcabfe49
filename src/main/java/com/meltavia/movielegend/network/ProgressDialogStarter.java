/*
 * When the download starts, creates a DownloadDialog with the app name and cancel flag and stores
 * it in dialogProgress, where the progress and result callbacks read it, then shows it.
 */
package com.meltavia.movielegend.network;

import c2.StartListener;

import z1.DownloadDialog;

public class ProgressDialogStarter implements StartListener {

    public final DownloaderFile downloaderFile;

    public ProgressDialogStarter(DownloaderFile downloader) {
        this.downloaderFile = downloader;
    }

    @Override
    public void onStart() {
        // Passing this to the cancel listener links the dialog's cancel back to downloaderFile and
        // its downloadId.
        downloaderFile.dialogProgress = new DownloadDialog(downloaderFile.activity, downloaderFile.nameApp, downloaderFile.isCancelable, new ProgressCancelListener(this));

        downloaderFile.dialogProgress.show();
    }
}
