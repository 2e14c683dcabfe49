/*
 * Runs the app's start path and prints what the main screen shows. Unlike the other tests it
 * starts no server, so the catalogue must already be served on port 8765. The splash loads the
 * catalogue, and MainActivity is built from the intent the splash started. Then the note text and
 * each row's app names are printed.
 */
package com.meltavia.movielegend;

import static org.robolectric.Shadows.shadowOf;

import com.meltavia.movielegend.activity.MainActivity;
import com.meltavia.movielegend.activity.SplashActivity;
import com.meltavia.movielegend.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import y1.AppListAdapter;

/** The README's start: prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        CatalogServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println(main.noteView.getText());
        for (AppListAdapter row : new AppListAdapter[]{main.tiviAdapter, main.entertainmentAdapter, main.utilitiesAdapter, main.childrenAdapter}) {
            StringBuilder names = new StringBuilder();
            // The separator goes only before names after the first, so two apps print as "A | B".
            for (App app : row.apps) names.append(names.length() > 0 ? " | " : "").append(app.getName());
            System.out.println(names);
        }
    }
}
