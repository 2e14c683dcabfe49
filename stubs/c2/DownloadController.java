// Stand-in for the renamed download library: stops a running download.
package c2;

import i2.DownloadTask;

public final class DownloadController {
    public static void cancel(int id) {
        DownloadTask task = DownloadTask.running.remove(id);
        if (task != null) {
            task.cancel();
        }
    }
}
