// Stand-in for the renamed download library: bytes received.
package c2;

public interface ProgressListener {
    void onProgress(DownloadProgress progress);
}
