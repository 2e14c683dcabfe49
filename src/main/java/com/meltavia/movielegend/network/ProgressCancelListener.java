package com.meltavia.movielegend.network;

import c2.DownloadController;

import z1.a_2;

public class ProgressCancelListener implements a_2.b_2 {

    public final ProgressDialogStarter starter;

    public ProgressCancelListener(ProgressDialogStarter starter) {
        this.starter = starter;
    }

    @Override
    public void a() {
        DownloadController.cancel(starter.downloaderFile.downloadId);
    }
}
