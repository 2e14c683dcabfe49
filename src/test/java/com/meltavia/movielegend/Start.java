package com.meltavia.movielegend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.meltavia.movielegend.activity.MainActivity;
import com.meltavia.movielegend.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import y1.AppListAdapter;

/** The start example (README): launches the app against the catalogue server and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        CatalogServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println(main.noteView.getText());
        AppListAdapter[] rows = {main.tiviAdapter, main.entertainmentAdapter, main.utilitiesAdapter, main.childrenAdapter};
        for (AppListAdapter row : rows) {
            StringBuilder line = new StringBuilder();
            for (com.meltavia.movielegend.model.App app : row.apps) {
                line.append(" | ").append(app.getName());
            }
            System.out.println(line.substring(3));
        }
    }
}
