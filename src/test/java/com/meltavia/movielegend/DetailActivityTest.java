/*
 * Robolectric tests of DetailActivity, built from the first tivi app of the served catalogue. They
 * cover the fields it shows, a download that ends in the package installer, failed and stalled
 * downloads, the focus animation, the back button, and DownloaderFile with its progress dialog.
 * Before each test a fresh server starts and FileProvider's cached roots are cleared before the
 * activity is built. The server is stopped after each test.
 */
package com.meltavia.movielegend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meltavia.movielegend.activity.DetailActivity;
import com.meltavia.movielegend.model.Data;
import com.meltavia.movielegend.network.DownloaderFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private HttpServer server;
    private DetailActivity detail;

    @Before
    public void open() throws Exception {
        server = CatalogServer.start();
        // Cleared before the activity is built, so its downloads resolve against this test's cache
        // folder.
        CatalogServer.forgetFileProviderRoots();
        // The catalogue JSON is parsed into Data and one app is turned back into JSON, which is
        // the form DetailActivity expects in key_app.
        String app = new Gson().toJson(new Gson().fromJson(CatalogServer.data(), Data.class).tivi.apps.get(0));
        detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("key_app", app)).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Intent installer() throws InterruptedException {
        // Downloads run off the main thread, so the looper is pumped until a start is queued. peek
        // leaves the intent queued for getNextStartedActivity below.
        CatalogServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent install = shadowOf(detail).getNextStartedActivity();
        // The APK MIME type marks this as the install intent.
        assertEquals("application/vnd.android.package-archive", install.getType());
        return install;
    }

    @Test
    public void showsTheApp() throws Exception {
        assertEquals("TV Online", detail.nameView.getText().toString());
        assertEquals("Truyền hình  |  Phiên bản: 1.1", detail.versionView.getText().toString());
        assertEquals("Ứng dụng TV Online", detail.noteView.getText().toString());
        assertEquals(2, detail.previewList.getAdapter().getItemCount());
        CatalogServer.idleUntil(() -> detail.logoView.getDrawable() != null);
    }

    @Test
    public void downloadStartsInstallerWithProviderUri() throws Exception {
        detail.downloadButton.performClick();
        String uri = installer().getData().toString();
        // The app named "TV Online" is saved as TVOnline.apk, while DownloaderFile below keeps the
        // space, shown as %20.
        assertEquals("content://com.meltavia.movielegend.provider/downloads/MovieLegend/TVOnline.apk", uri);
        // After success the bar is full and the button shows its idle label again.
        assertEquals(100, detail.progressBar.getProgress());
        assertEquals("Tải về", detail.downloadButton.getText().toString());
    }

    @Test
    public void failedDownloadToastsAndClickRetries() throws Exception {
        String link = detail.app.linkDownload;
        // No file named missing.apk is under stubs/catalog, so the server answers 404.
        detail.app.linkDownload = CatalogServer.URL + "missing.apk";
        detail.downloadButton.performClick();
        CatalogServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.fileDownloadError), ShadowToast.getTextOfLatestToast());
        // A failure hides the bar, so the next click is a retry, here with the real link put back.
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        detail.app.linkDownload = link;
        detail.downloadButton.performClick();
        installer();
    }

    @Test
    public void progressShownAndClickCancelsThenStartsAgain() throws Exception {
        detail.app.linkDownload = CatalogServer.URL + "stalled.apk";
        detail.downloadButton.performClick();
        // 8192 of 1048576 bytes: 8192 / 1048576 = 0.0078, which Formatter prints as 0.01, while
        // 1048576 bytes prints as 1 and the percent shows 0.
        CatalogServer.idleUntil(() -> detail.downloadButton.getText().toString().equals("Đang tải về: 0.01/1mb(0%)"));
        // A click during a download cancels it instead of starting a second one.
        detail.downloadButton.performClick();
        // Idling runs the main-thread UI updates that follow the cancel, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        assertEquals("Tải về", detail.downloadButton.getText().toString());
        // After a cancel, a click starts again and shows the bar at once.
        detail.downloadButton.performClick();
        assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
    }

    @Test
    public void backClosesAndFocusScalesButtonThatStaysVisible() {
        View.OnFocusChangeListener focus = detail.downloadButton.getOnFocusChangeListener();
        focus.onFocusChange(detail.downloadButton, true);
        // Idling a second lets the scale animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Focus scales the button to 1.1, losing focus brings it back to 1, and alpha stays 1
        // throughout.
        assertEquals(1.1f, detail.downloadButton.getScaleX(), 0.001f);
        focus.onFocusChange(detail.downloadButton, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, detail.downloadButton.getScaleX(), 0.001f);
        assertEquals(1f, detail.downloadButton.getAlpha(), 0.001f);
        detail.backButton.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void downloaderFileShowsProgressDialogThenInstalls() throws Exception {
        DownloaderFile file = new DownloaderFile(detail, CatalogServer.URL + "app2.apk", "Music Hub");
        file.downloader();
        String uri = installer().getData().toString();
        assertEquals("content://com.meltavia.movielegend.provider/downloads/MovieLegend/Music%20Hub.apk", uri);
        assertEquals("Music Hub", ((TextView) file.dialogProgress.findViewById(R.id.tv_dialog_name)).getText().toString());
        assertEquals("100%", file.dialogProgress.percentView.getText().toString());
        // app2.apk is about 0.06 MB, so the received and total sizes both print as 0.06.
        assertEquals("0.06/0.06 (mb)", file.dialogProgress.sizeView.getText().toString());
        // The dialog is dismissed once the download succeeds.
        assertFalse(file.dialogProgress.isShowing());
    }

    @Test
    public void downloaderFileCancelledByDialogAndFailureToastsAndCloses() throws Exception {
        DownloaderFile stalled = new DownloaderFile(detail, CatalogServer.URL + "stalled.apk", "Music Hub");
        stalled.downloader();
        // Waits until the dialog exists and its percent text has been set, so that progress has
        // been reported at least once.
        CatalogServer.idleUntil(() -> stalled.dialogProgress != null && stalled.dialogProgress.percentView.length() > 0);
        // cancel() goes through the dialog's OnCancelListener into DownloaderFile's cancel path.
        stalled.dialogProgress.cancel();
        server.stop(0); // a transfer still running now ends
        // The sleep lets the download thread see the closed connection. The idle then runs
        // whatever it posted, which must be neither a toast nor an installer start.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stalled.dialogProgress.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The server is already stopped, so this fetch fails and must end in the error toast.
        DownloaderFile failing = new DownloaderFile(detail, CatalogServer.URL + "app2.apk", "Music Hub");
        failing.downloader();
        CatalogServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.fileDownloadError), ShadowToast.getTextOfLatestToast());
        // A failure closes the dialog too.
        assertFalse(failing.dialogProgress.isShowing());
    }
}
