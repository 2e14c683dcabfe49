// Stand-in for the renamed download library: how a download ends.
package c2;

public interface ResultListener {
    void onError(DownloadError error);

    void onComplete();
}
