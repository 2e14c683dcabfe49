// Stand-in for the renamed download library: an HTTP download on a background thread, calls on the main looper.
package i2;

import android.os.Handler;
import android.os.Looper;

import c2.DownloadCallback;
import c2.DownloadError;
import c2.DownloadProgress;
import c2.ProgressListener;
import c2.ResultListener;
import c2.StartListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTask implements Runnable {
    public static final Map<Integer, DownloadTask> running = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    public StartListener startListener;
    public ProgressListener progressListener;
    public DownloadCallback callback;
    private final DownloadRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ResultListener resultListener;
    private volatile boolean cancelled;
    private int id;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public int start(ResultListener listener) {
        resultListener = listener;
        id = ids.incrementAndGet();
        running.put(id, this);
        new Thread(this).start();
        return id;
    }

    public void cancel() {
        cancelled = true;
        if (callback != null) {
            main.post(callback::onCancel);
        }
    }

    // the end is delivered only while the task is still registered, so a cancel wins over it
    private void finish(Runnable call) {
        main.post(() -> {
            if (running.remove(id) != null) {
                call.run();
            }
        });
    }

    private void deliver(Runnable call) {
        main.post(() -> {
            if (!cancelled) {
                call.run();
            }
        });
    }

    @Override
    public void run() {
        File file = new File(request.dirPath, request.fileName);
        deliver(() -> startListener.onStart());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    DownloadProgress progress = new DownloadProgress(done += n, total);
                    deliver(() -> progressListener.onProgress(progress));
                }
            }
            if (cancelled) {
                file.delete();
            } else {
                finish(resultListener::onComplete);
            }
        } catch (IOException e) {
            finish(() -> resultListener.onError(new DownloadError()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
