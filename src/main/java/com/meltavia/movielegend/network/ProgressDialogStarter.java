package com.meltavia.movielegend.network;

import c2.e_2;

import z1.a_2;

public class ProgressDialogStarter implements e_2 {

    public final DownloaderFile downloaderFile;

    public ProgressDialogStarter(DownloaderFile downloader) {
        this.downloaderFile = downloader;
    }

    @Override
    public void a() {
        downloaderFile.dialogProgress = new a_2(downloaderFile.activity, downloaderFile.nameApp, downloaderFile.isCancelable, new ProgressCancelListener(this));

        downloaderFile.dialogProgress.show();
    }
}
