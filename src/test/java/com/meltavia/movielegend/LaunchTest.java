package com.meltavia.movielegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.meltavia.movielegend.activity.MainActivity;
import com.meltavia.movielegend.activity.SplashActivity;
import com.meltavia.movielegend.model.Data;
import com.meltavia.movielegend.model.Root;
import com.meltavia.movielegend.network.ApiService;
import com.meltavia.movielegend.network.NetworkService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchOpensMainScreenWithTheCatalogue() throws Exception {
        HttpServer server = CatalogServer.start();
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            CatalogServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            Data data = new Gson().fromJson(intent.getStringExtra("key_data"), Data.class);
            assertEquals("TV Online", data.tivi.apps.get(0).name);
            assertEquals(2, data.childre.apps.get(1).preview.size());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void launchWithoutServerShowsToastAndStays() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        CatalogServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(splash.getString(R.string.loadError), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void getServiceOfClassGivesWorkingService() throws Exception {
        HttpServer server = CatalogServer.start();
        try {
            NetworkService.getService();
            Root root = NetworkService.getService(ApiService.class).getData(CatalogServer.URL + "data.json").execute().body();
            assertEquals("VTV Go", root.getData().getTivi().getApps().get(1).getName());
        } finally {
            server.stop(0);
        }
    }
}
