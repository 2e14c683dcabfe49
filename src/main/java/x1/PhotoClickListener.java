/*
 * Click handler that ties one photo URL to MainActivity.openNotification. The test sees it start
 * the Notification screen with that URL as "key".
 */
package x1;

import android.view.View;

import com.meltavia.movielegend.activity.MainActivity;

public class PhotoClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String photo;

    public PhotoClickListener(MainActivity activity, String photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openNotification(activity, photo);
    }
}
