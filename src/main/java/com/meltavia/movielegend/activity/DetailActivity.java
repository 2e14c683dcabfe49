/*
 * Shows one app's details, rebuilt from JSON in the "key_app" extra, and downloads its APK into
 * the external cache so it can be handed to the package installer. The download button changes
 * role over time. It starts a download through DownloadClickListener, acts as a cancel button
 * while the download runs, and is reset by the error, complete and cancel callbacks. The fields
 * downloadId, downloadDir, apkPath and totalSize carry state from startDownload to those
 * callbacks. Focus changes scale the two buttons so the focused one stands out.
 */
package com.meltavia.movielegend.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a2.Formatter;

import c2.DownloadController;
import c2.DownloadError;
import c2.DownloadProgress;
import c2.ProgressListener;
import c2.ResultListener;
import c2.StartListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.meltavia.movielegend.R;
import com.meltavia.movielegend.model.App;

import d.BaseActivity;

import i2.DownloadRequest;
import i2.DownloadTask;

import java.io.File;

import x1.BackClickListener;
import x1.DownloadClickListener;

import y1.PreviewAdapter;

public class DetailActivity extends BaseActivity {

    public ImageView logoView;
    public TextView nameView;
    public TextView versionView;
    public TextView noteView;
    public Button downloadButton;
    public RecyclerView previewList;
    public App app;
    public ProgressBar progressBar;
    public Button backButton;
    /**
     * Id returned by DownloadTask.start. The cancel click passes it to DownloadController.cancel,
     * so it must belong to the running download.
     */
    public int downloadId;
    public String folderPath = "/MovieLegend/";
    /**
     * Set on the first progress event; later events reuse it while it is non-null.
     */
    public String totalSize;
    public String downloadDir = "";
    /**
     * Full path of the APK being downloaded. startDownload sets it, and onComplete reads it to
     * find the file to install.
     */
    public String apkPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Gson gson = new Gson();
        // Gson rebuilds the App from the JSON that MainActivity.onAppClick stored. Everything
        // below reads from app, so it must be set first.
        app = gson.fromJson(getIntent().getStringExtra("key_app"), App.class);
        logoView = findViewById(R.id.iv_detail_logo);
        nameView = findViewById(R.id.tv_Detail_Name);
        versionView = findViewById(R.id.tv_Detail_Styte_Version);
        noteView = findViewById(R.id.tv_Detail_Note);
        downloadButton = findViewById(R.id.btn_Detail_Download);
        backButton = findViewById(R.id.btn_Detail_Back);
        progressBar = findViewById(R.id.progressBar);
        previewList = findViewById(R.id.rv_Detail);

        Glide.with(this).load(app.getLogo()).into(logoView);
        nameView.setText(app.getName());
        versionView.setText(app.getType() + "  |  Phiên bản: " + app.getVersionName());
        noteView.setText(app.note);
        backButton.setOnClickListener(new BackClickListener(DetailActivity.this));
        downloadButton.setOnClickListener(new DownloadClickListener(DetailActivity.this));
        PreviewAdapter adapter = new PreviewAdapter(this, app.getPreview());
        // A horizontal, non-reversed layout, so the preview images scroll sideways.
        previewList.setLayoutManager(new LinearLayoutManager(DetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        previewList.setAdapter(adapter);


        downloadButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusStatus(downloadButton);
                } else {
                    normalStatus(downloadButton);
                }
            }
        });

        backButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusStatus(backButton);
                } else {
                    normalStatus(backButton);
                }
            }
        });

    }

    /**
     * The file name is name with every space removed plus ".apk", saved under the external cache
     * dir followed by folderPath. For example, "My App" becomes "MyApp.apk".
     */
    public void startDownload(String name) {
        String url = app.getLinkDownload();
        String fileName = name.replace(" ", "") + ".apk";
        downloadDir = getExternalCacheDir().getAbsolutePath() + folderPath;
        apkPath = downloadDir + fileName;


        File file = new File(apkPath);
        // Any older file at the same path is deleted first, so onComplete can only find this
        // download's output. mkdirs then creates every missing folder on the path.
        if (file.exists()) file.delete();

        File folder = new File(downloadDir);
        if (!folder.exists()) folder.mkdirs();

        backButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // While the download runs, this button cancels it and shows Back again. ActivityCallback,
        // set as the task's callback below, restores the start listener in onCancel.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadController.cancel(downloadId);
                backButton.setVisibility(View.VISIBLE);
            }
        });

        DownloadRequest request = new DownloadRequest(url, downloadDir, fileName);
        DownloadTask downloadTask = new DownloadTask(request);
        downloadTask.startListener = new StartListener() {
            @Override
            public void onStart() {

            }
        };
        // The callback and listeners are attached before start, so they are in place for the
        // task's first events.
        downloadTask.callback = new ActivityCallback(this);
        downloadTask.progressListener = new ProgressListener() {
            @Override
            public void onProgress(DownloadProgress downloadProgress) {
                if (totalSize == null) {
                    totalSize = Formatter.format(downloadProgress.total) + "mb";
                }
                // Percent is computed before the int cast. For example, 2,500,000 of 10,000,000
                // gives (2,500,000 × 100) / 10,000,000 = 25, and both the label and the progress
                // bar show that value.
                int downloaded = (int) ((downloadProgress.downloaded * 100) / downloadProgress.total);
                downloadButton.setText("Đang tải về: " + Formatter.format(downloadProgress.downloaded) + "/" + totalSize + "(" + downloaded + "%)");
                progressBar.setProgress(downloaded);
            }
        };
        // start returns the id that the cancel click uses, and the ResultListener reports how the
        // download ended.
        downloadId = downloadTask.start(new ResultListener() {
            @Override
            public void onError(DownloadError downloadError) {
                Toast.makeText(DetailActivity.this, getString(R.string.fileDownloadError), Toast.LENGTH_SHORT).show();
                backButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // After an error the button restarts the whole download, and startDownload deletes
                // any partial file first.
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload(app.name);
                    }
                });
            }

            @Override
            public void onComplete() {
                File file = new File(apkPath);
                // The installer is launched only when the downloaded file is actually present.
                if (file.exists()) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    Uri fileUri = Uri.fromFile(file);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        fileUri = FileProvider.getUriForFile(DetailActivity.this, "com.meltavia.movielegend.provider", file);

                    install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                    install.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    // NEW_TASK with CLEAR_TASK starts the installer in a fresh task of its own,
                    // and the read grant lets the installer open the content URI.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                }
                // This UI reset runs whether or not the file was found, so the screen always
                // leaves the downloading state.
                backButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                downloadButton.setText("Tải về");
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload(app.name);
                    }
                });
            }
        });
    }

    /**
     * Left empty so the system back press does not finish this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Animates the view to 110% size at full opacity. normalStatus animates it back to natural
     * size, so focus gained and focus lost are handled as a pair.
     */
    public void focusStatus(View view) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.scaleX(1.1f);
        animator.scaleY(1.1f);
        animator.alpha(1f);
        animator.start();
    }

    public void normalStatus(View view) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.scaleX(1f);
        animator.scaleY(1f);
        animator.alpha(1f);
        animator.start();
    }
}
