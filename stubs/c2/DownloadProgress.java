// Stand-in for the renamed download library: bytes received of the total.
package c2;

public class DownloadProgress {
    public final long downloaded;
    public final long total;

    public DownloadProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
