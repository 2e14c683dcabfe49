/*
 * Downloads an APK into a folder under the external cache directory, shows a progress dialog
 * during the transfer, then opens the package installer on the file. downloader() builds the task
 * and wires three callbacks: ProgressDialogStarter creates dialogProgress on start, the progress
 * listener updates it, and the result listener dismisses it and calls installApp on success.
 * dialogProgress and downloadId are shared with ProgressDialogStarter and ProgressCancelListener,
 * and the latter cancels by that id. The static helpers wipe the whole external cache directory.
 */
package com.meltavia.movielegend.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import c2.DownloadError;
import c2.DownloadProgress;
import c2.ProgressListener;
import c2.ResultListener;

import com.meltavia.movielegend.R;

import i2.DownloadRequest;
import i2.DownloadTask;

import a2.Formatter;

import java.io.File;

import z1.DownloadDialog;

@Keep
public class DownloaderFile {
    /**
     * The leading and trailing slashes let the cache path, this folder and the file name be joined
     * by plain concatenation.
     */
    private String path = "/MovieLegend/";
    private String url;
    public String pathFile = "";
    Boolean isCancelable = true;
    private String pathFolder = "";
    public DownloadDialog dialogProgress;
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
        // Removing a file left by an earlier run means the exists check in onComplete can only
        // find this download's file.
        deleteF(pathFile);
        File folder = new File((pathFolder));
        if (!folder.exists()) folder.mkdirs();
        DownloadRequest request = new DownloadRequest(this.url, pathFolder, fileName);
        DownloadTask downloader = new DownloadTask(request);
        // onProgress reads dialogProgress without a null check, so it relies on the start callback
        // creating the dialog before any progress arrives.
        downloader.startListener = new ProgressDialogStarter(this);
        downloader.progressListener = new ProgressListener() {
            @Override
            public void onProgress(DownloadProgress progress) {
                // Show percentage and downloaded/total size in the dialog
                if (dialogProgress.totalSize == null) {
                    // The total is formatted once, on the first callback, and cached on the
                    // dialog.
                    dialogProgress.totalSize = Formatter.format(progress.total) + " (mb)";
                }
                // The 100L keeps the product in long; for example, 5,242,880 of 20,971,520 bytes
                // gives 524,288,000 / 20,971,520 = 25%.
                int percent = (int) (progress.downloaded * 100L / progress.total);
                dialogProgress.percentView.setText(percent + "%");
                dialogProgress.sizeView.setText(Formatter.format(progress.downloaded) + "/" + dialogProgress.totalSize);
                dialogProgress.progressBar.setProgress(percent);
            }
        };
        // start returns the id that ProgressCancelListener later passes to
        // DownloadController.cancel.
        downloadId = downloader.start(new ResultListener() {
            @Override
            public void onError(DownloadError error) {
                // dialogProgress is still null if the error comes before the start callback, hence
                // the check here and in onComplete.
                Toast.makeText(activity, activity.getString(R.string.fileDownloadError), Toast.LENGTH_SHORT).show();
                if (dialogProgress != null) dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            // From Android N on, file URIs handed to another app are rejected, so a content URI is
            // built instead; the authority must match the FileProvider declared for the app.
            uri = FileProvider.getUriForFile(activity, "com.meltavia.movielegend.provider", file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);


        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // setFlags replaces every flag, so it must run before addFlags or the read grant would be
        // lost; the grant lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Xóa File
     */
    public static boolean deleteAll(File file) {
        // Recurses depth first and returns false at the first child that cannot be deleted,
        // leaving the remaining entries in place.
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

    /**
     * Removes the whole external cache directory, the directory itself included, not only the
     * download folder.
     */
    public static void deleteFile(Context context) {
        File file = new File(context.getExternalCacheDir().getAbsolutePath());
        deleteAll(file);
    }
}
