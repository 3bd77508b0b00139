/*
 * Downloads files in one of two ways. OkDownload tasks report either only the end, through an
 * EventCallback, or progress as well, through a DownloadCallback; a plain OkHttp request writes to
 * a file the caller chooses. getDownloadPath fixes where OkDownload files live and isDownloaded
 * checks that same path, so the same name must be passed to both. Both OkDownload methods delete
 * any existing file first and are set to fetch again rather than reuse a finished download.
 */
package com.gartavik.twinuni.util;

import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavik.base.base.BaseApplication;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import event.callback.EventCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import listener.DownloadCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadUtil {

    /**
     * Subdirectory under the app's external files directory, used below Android Q.
     */
    public static final String APP_DIR = "Twinuni";

    /**
     * 资源下载
     * @param fileName 文件名
     * @param url 下载地址
     */
    public static void download(String fileName, String url, final EventCallback callback){
        // Removing any old copy first, together with setPassIfAlreadyCompleted(false), forces a
        // fresh download instead of reporting an existing file as complete.
        final String path = getDownloadPath(fileName);
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
        // Uses one connection, with progress callbacks at least 30 ms apart. The file name is
        // split from its directory because the builder takes the parent directory.
        DownloadTask task = new DownloadTask.Builder(url, file.getParentFile())
                .setFilename(file.getName())
                .setMinIntervalMillisCallbackProcess(30)
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(false)
                .build();

        task.enqueue(new DownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // Only EndCause.COMPLETED hands the saved path to complete. Every other cause,
                // including cancellation, reports its enum name to fail, and realCause is not
                // passed on.
                if(cause == EndCause.COMPLETED){
                    callback.complete(path);
                }else {
                    callback.fail(cause.name());
                }
            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause failedCause) {

            }
        });
    }

    /**
     * Writes the response body straight to the given file, which does not need to come from
     * getDownloadPath. A failed request, an error status or an exception is passed to fail; on an
     * exception the partial file is deleted.
     */
    public static void httpDownload(String url,final File file,final EventCallback callback){
        final Request request = new Request.Builder().url(url).build();
        // A new OkHttpClient is built for each call. Its callbacks arrive on an OkHttp worker
        // thread, not the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                try {
                    // A non-2xx status reports the numeric code, such as "404", before the file is
                    // opened, so an existing file is left as it was.
                    if (!response.isSuccessful()) {
                        callback.fail(String.valueOf(response.code()));
                        return;
                    }
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());

                    // Closing before complete flushes the data before the caller reads the file;
                    // the finally block closes the sink again.
                    bufferedSink.close();
                    callback.complete();
                } catch (Exception e) {
                    if(file.exists()){
                        file.delete();
                    }
                    e.printStackTrace();
                    callback.fail(e.getMessage());
                }finally {
                    if(bufferedSink != null){
                        bufferedSink.close();
                    }
                    response.close();
                }
            }
        });
    }

    /**
     * Same target path and task settings as download, but the DownloadCallback receives progress
     * and the full end details.
     */
    public static void downloadWithProgress(String fileName, String url, final DownloadCallback callback){
        final String path = getDownloadPath(fileName);
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
        DownloadTask task = new DownloadTask.Builder(url, file.getParentFile())
                .setFilename(file.getName())
                .setMinIntervalMillisCallbackProcess(30)
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(false)
                .build();
        // The single-element array lets the anonymous listener store the total length in infoReady
        // and read it in progress. Until infoReady runs it stays 0.
        final long[] contentLength = new long[1];
        task.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                // The path is passed for every end cause, so the callback has to check cause
                // itself.
                callback.onFinished(task,cause,realCause,taskSpeed,path);
            }

            @Override
            public void progress(@NonNull DownloadTask task, long increaseBytes, @NonNull SpeedCalculator taskSpeed) {
                // Reports the total length together with the value the library passes to progress.
                callback.onProgress(contentLength[0],increaseBytes);
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long contentLength, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void infoReady(@NonNull DownloadTask downloadTask, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                contentLength[0] = info.getTotalLength();
            }
        });
    }

    /**
     * On Android Q and later the file goes to the app's external Downloads directory; below Q it
     * goes to the Twinuni directory, which is created if missing. For example, "a.mp4" on Q ends
     * in .../Download/a.mp4.
     */
    public static String getDownloadPath(String fileName){
        String path;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            path = BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName;
        }else {
            File dir = BaseApplication.instance.getExternalFilesDir(APP_DIR);
            if (dir != null) {
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
            }
            path = BaseApplication.instance.getExternalFilesDir(APP_DIR) + File.separator + fileName;
        }
        return path;
    }

    /**
     * Checks only that the file exists, not its size or whether its download finished.
     */
    public static boolean isDownloaded(String fileName){
        String path = getDownloadPath(fileName);
        File file = new File(path);
        return file.exists();
    }
}
