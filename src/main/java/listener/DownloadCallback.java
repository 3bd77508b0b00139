package listener;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Progress and end of a file download (DownloadUtil.downloadWithProgress).
 */
public interface DownloadCallback {
    /** The download ended; path is the file's path. */
    void onFinished(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed, String path);

    void onProgress(long total, long current);
}
