// Stand-in for the renamed download library: what to fetch and where to put it.
package i2;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
