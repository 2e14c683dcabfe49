/*
 * Robolectric tests of app start and the main screen. They cover SplashActivity with and without
 * the catalogue server, MainActivity's four app rows and moving note, the photo notification, and
 * opening the detail, cart and about screens. They also cover the double-Back exit, the permission
 * requests and the cache cleanup on destroy. Most tests build MainActivity straight from the
 * catalogue's data file, so a server is started only where images or the splash request are
 * checked.
 */
package com.meltavia.movielegend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meltavia.movielegend.activity.*;
import com.meltavia.movielegend.model.Data;
import com.meltavia.movielegend.network.ApiService;
import com.meltavia.movielegend.network.NetworkService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHOTO = CatalogServer.URL + "photo.png";

    private MainActivity open(boolean photo, boolean allowed) throws Exception {
        // Sets whether the app may install packages. When that is allowed, storage permission is
        // granted as well, so MainActivity asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(allowed);
        if (allowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With photo false the photo URL is removed from the data, and the tests expect no
        // notification then.
        String data = CatalogServer.data().replace(PHOTO, photo ? PHOTO : "");
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("key_data", data)).setup().get();
    }

    private static View item(RecyclerView row) {
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the RecyclerView lay out its rows; position 1 is the second app.
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out.
        return row.findViewHolderForAdapterPosition(1).itemView;
    }

    private static Intent next(MainActivity main) {
        // Each call removes the intent it returns, so successive calls walk through the started
        // activities in order; it gives null when none are left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void launchOpensMainScreenWithTheCatalogue() throws Exception {
        HttpServer server = CatalogServer.start();
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            // The splash request runs on a background thread, so the looper is pumped until
            // MainActivity has been started.
            CatalogServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("ABC Learn", new Gson().fromJson(intent.getStringExtra("key_data"), Data.class).childre.apps.get(1).name);
            assertTrue(splash.isFinishing());

            // A synchronous execute checks ApiService against the same server and the same
            // data.json.
            ApiService service = NetworkService.getService(ApiService.class);
            assertEquals("VTV Go", service.getData(CatalogServer.URL + "data.json").execute().body().data.tivi.apps.get(1).name);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void launchWithoutServerShowsToastAndStays() throws Exception {
        // No server runs here, so the connection to port 8765 fails and onFailure shows the load
        // error.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        CatalogServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(splash.getString(R.string.loadError), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void showsFourRowsAndMovingNote() throws Exception {
        MainActivity main = open(false, true);
        RecyclerView[] rows = {main.tiviList, main.entertainmentList, main.utilitiesList, main.childrenList};
        String[] names = {"VTV Go", "Music Hub", "Speed Test", "ABC Learn"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], ((TextView) item(rows[i]).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals("Chào mừng bạn đến với Movie Legend", main.noteView.getText().toString());
        // A running animation on the note is what makes it move.
        assertNotNull(main.noteView.getAnimation());
    }

    @Test
    public void photoOpensNotificationThenFromIconAndNoPhotoNothing() throws Exception {
        HttpServer server = CatalogServer.start();
        try {
            MainActivity main = open(true, true);
            // Idling 800 ms lets the delayed photo task run, which opens the notification without
            // a click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            Intent opened = next(main);
            assertEquals(PHOTO, opened.getStringExtra("key"));
            // The icon opens the same photo again.
            main.notificationIcon.performClick();
            assertEquals(PHOTO, next(main).getStringExtra("key"));
            // The first intent is replayed into a real Notification to check that Glide loads the
            // photo, which needs the server still up.
            Notification screen = Robolectric.buildActivity(Notification.class, opened).setup().get();
            CatalogServer.idleUntil(() -> screen.photoView.getDrawable() != null);
        } finally {
            server.stop(0);
        }
        MainActivity main = open(false, true);
        // Without a photo the icon stays hidden and nothing is started, even after two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.notificationIcon.getVisibility());
        assertNull(next(main));
    }

    @Test
    public void appClickOpensDetailWithThatApp() throws Exception {
        MainActivity main = open(false, true);
        // The second utilities app is Speed Test, and its JSON becomes key_app.
        item(main.utilitiesList).performClick();
        Intent intent = next(main);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("key_app").contains("\"name\":\"Speed Test\""));
    }

    @Test
    public void cartOpensShopWhoseBackGoesBackThenCloses() throws Exception {
        MainActivity main = open(false, true);
        main.findViewById(R.id.iv_cart).performClick();
        Cart cart = Robolectric.buildActivity(Cart.class, next(main)).setup().get();
        ShadowWebView web = shadowOf(cart.webView);
        assertEquals("https://shop.example/", web.getLastLoadedUrl());
        assertTrue(cart.webView.getSettings().getJavaScriptEnabled());
        // With history, Back calls goBack once and the cart stays open; without history, Back
        // finishes it.
        web.setCanGoBack(true);
        cart.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(cart.isFinishing());
        web.setCanGoBack(false);
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void infoOpensAboutWithSplash() throws Exception {
        MainActivity main = open(false, true);
        main.findViewById(R.id.iv_info).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(main)).setup().get();
        CatalogServer.idleUntil(() -> about.infoImage.getDrawable() != null);
    }

    @Test
    public void secondBackWithinTwoSecondsFinishes() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        MainActivity main = open(false, true);
        // The first Back shows the hint and arms the exit; a second one right after finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("Nhấn lần nữa để thoát !", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());

        MainActivity later = open(false, true);
        later.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // After two seconds the counter has been reset, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        later.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(later.isFinishing());
    }

    @Test
    public void asksForInstallSourcesAndStorageAndToastsDenial() throws Exception {
        MainActivity main = open(false, false);
        // In the denied setup, storage permission is requested first.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The permission request is also recorded as a started activity; it is skipped to reach
        // the unknown-sources settings intent.
        next(main); // the system's permission screen
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next(main).getAction());
        // Request code 1 with -1, which is PERMISSION_DENIED, must give the permission toast.
        main.onRequestPermissionsResult(1, asked, new int[]{-1});
        assertEquals(main.getString(R.string.permission), ShadowToast.getTextOfLatestToast());

        MainActivity allowed = open(false, true);
        // With both granted, nothing is started or requested.
        assertNull(next(allowed));
        assertNull(shadowOf(allowed).getLastRequestedPermission());
    }

    @Test
    public void destroyDeletesExternalCache() throws Exception {
        MainActivity main = open(false, true);
        File cache = main.getExternalCacheDir();
        // A file inside a subfolder means the cache can only be removed by deleting recursively.
        assertTrue(new File(cache, "MovieLegend").mkdirs() && new File(cache, "MovieLegend/a.apk").createNewFile());
        // A second activity on the same intent is built and destroyed. Both use the same external
        // cache folder, and its onDestroy must remove that whole folder.
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().destroy();
        assertFalse(cache.exists());
    }
}
