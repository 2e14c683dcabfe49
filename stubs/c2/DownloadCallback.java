// Stand-in for the renamed download library: the cancel callback.
package c2;

public interface DownloadCallback {
    void onCancel();
}
