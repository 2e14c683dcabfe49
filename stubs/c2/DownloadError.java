// Stand-in for the renamed download library: a failed download.
package c2;

public class DownloadError {
}
