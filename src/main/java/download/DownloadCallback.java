package download;

/**
 * The same callback as {@link listener.DownloadCallback}.
 */
public interface DownloadCallback extends listener.DownloadCallback {
}
