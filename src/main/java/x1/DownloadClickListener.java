/*
 * Click handler that starts DetailActivity's download of its current app, passing that app's name.
 */
package x1;

import android.view.View;

import com.meltavia.movielegend.activity.DetailActivity;

public class DownloadClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public DownloadClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.app is read at click time, so any app set after this listener was built is the
        // one downloaded.
        activity.startDownload(activity.app.name);
    }
}
