/*
 * Click handler that closes the DetailActivity it was built with; DetailActivityTest clicks
 * backButton and expects the activity to be finishing.
 */
package x1;

import android.view.View;

import com.meltavia.movielegend.activity.DetailActivity;

public class BackClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public BackClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
