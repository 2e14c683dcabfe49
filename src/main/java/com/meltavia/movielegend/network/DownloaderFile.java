package com.meltavia.movielegend.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import c2.d_2;
import c2.g_2;

import com.meltavia.movielegend.R;

import i2.e_2;

import java.io.File;

import z1.a_2;

@Keep
public class DownloaderFile {
    private String path = "/MovieLegend/";
    private String url;
    public String pathFile = "";
    Boolean isCancelable = true;
    private String pathFolder = "";
    public a_2 dialogProgress;
    public Activity activity;
    public int downloadId;
    String nameApp;


    public DownloaderFile(Activity contextt, String urll, String nameApp) {
        this.activity = contextt;
        this.nameApp = nameApp;
        this.url = urll;
    }

    public void downloader() {
        String fileName = nameApp + ".apk";
        pathFolder = activity.getExternalCacheDir().getAbsolutePath() + path;
        pathFile = pathFolder + fileName;
        deleteF(pathFile);
        File folder = new File((pathFolder));
        if (!folder.exists()) folder.mkdirs();
        e_2 request = new e_2(this.url, pathFolder, fileName);
        i2.a_2 downloader = new i2.a_2(request);
        downloader.m = new ProgressDialogStarter(this);
        downloader.k = new d_2() {
            @Override
            public void a(g_2 progress) {
                // Show percentage and downloaded/total size in the dialog
                a_2 dialog = dialogProgress;
                if (dialog.i == null) {
                    dialog.i = a2.a_2.a(progress.c) + " (mb)";
                }
                int percent = (int) (progress.b * 100L / progress.c);
                dialog.c.setText(percent + "%");
                dialog.d.setText(a2.a_2.a(progress.b) + "/" + dialog.i);
                dialog.g.setProgress(percent);
            }
        };
        downloadId = downloader.d(new c2.b_2() {
            @Override
            public void a(c2.a_2 error) {
                Toast.makeText(activity, activity.getString(R.string.fileDownloadError), Toast.LENGTH_SHORT).show();
                if (dialogProgress != null) dialogProgress.dismiss();
            }

            @Override
            public void b() {
                if (dialogProgress != null) dialogProgress.dismiss();
                File file = new File(pathFile);
                if (file.exists()) {
                    installApp(file);
                }
            }
        });
    }

    private void installApp(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(activity, "com.meltavia.movielegend.provider", file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);


        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Xóa File
     */
    public static boolean deleteAll(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteAll(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return file.delete();
    }

    private void deleteF(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void deleteFile(Context context) {
        File file = new File(context.getExternalCacheDir().getAbsolutePath());
        deleteAll(file);
    }
}
