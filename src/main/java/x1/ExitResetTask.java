/*
 * Clears MainActivity's back-press counter; MainActivityTest shows that a Back press two seconds
 * after the first no longer exits.
 */
package x1;

import com.meltavia.movielegend.activity.MainActivity;

public class ExitResetTask implements Runnable {
    public final MainActivity activity;

    public ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressCount = 0;
    }
}
