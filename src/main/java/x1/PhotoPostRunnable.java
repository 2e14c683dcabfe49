/*
 * Runnable form of the same openNotification call. The test sees the notification open without a
 * click within 800 ms of MainActivity starting with a photo.
 */
package x1;

import com.meltavia.movielegend.activity.MainActivity;

public class PhotoPostRunnable implements Runnable {
    public final MainActivity activity;
    public final String photo;

    public PhotoPostRunnable(MainActivity activity, String photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void run() {
        MainActivity.openNotification(activity, photo);
    }
}
