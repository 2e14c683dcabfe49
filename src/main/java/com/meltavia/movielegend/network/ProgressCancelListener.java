/*
 * Cancels the running download when the dialog's cancel fires, reaching DownloaderFile through the
 * starter and using the downloadId stored from start().
 */
package com.meltavia.movielegend.network;

import c2.DownloadController;

import z1.DownloadDialog;

public class ProgressCancelListener implements DownloadDialog.CancelListener {

    public final ProgressDialogStarter starter;

    public ProgressCancelListener(ProgressDialogStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onCancel() {
        DownloadController.cancel(starter.downloaderFile.downloadId);
    }
}
