/*
 * Checks three outcomes of DownloadUtil.httpDownload: a file the test server serves, a 404 for a
 * missing path, and a port with no listener. download turns the EventCallback into a string
 * through a blocking queue, so the test thread waits up to 10 s for the first result. A null
 * result means no callback arrived in that time.
 */
package com.gartavik.twinuni.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gartavik.twinuni.ServerTestSupport;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.callback.EventCallback;
import twinuni.server.ApiServer;

/** DownloadUtil.httpDownload against the replacement server's media. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    /** A file is downloaded; a missing one (404) and a closed port reach fail, not complete or nothing. */
    @Test
    public void httpDownloadReportsEachOutcome() throws Exception {
        // Each run starts its own server and stops it in the finally block, even when an assertion
        // fails.
        ApiServer server = ServerTestSupport.startServer();
        try {
            File file = File.createTempFile("download", ".png");
            assertEquals("complete", download(server.baseUrl() + "media/cover_1.png", file));
            assertTrue(file.length() > 0);
            // Reuses the same file; the expected text means fail must receive the bare status code
            // "404" as its message.
            assertEquals("fail 404", download(server.baseUrl() + "media/missing.png", file));
            int closed;
            // Port 0 lets the OS choose a free port; closing the socket at the end of the try
            // leaves a port with nothing listening, so the connection is refused.
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            String unreachable = download("http://127.0.0.1:" + closed + "/media/cover_1.png", file);
            assertNotNull("no result", unreachable);
            assertTrue(unreachable, unreachable.startsWith("fail"));
        } finally {
            server.stop();
        }
    }

    /** The first result the callback gets within 10 s, or null. */
    private static String download(String url, File file) throws InterruptedException {
        // A queue hands the result from whichever thread runs the callback to the waiting test
        // thread.
        BlockingQueue<String> result = new LinkedBlockingQueue<>();
        DownloadUtil.httpDownload(url, file, new EventCallback() {
            @Override
            public void complete() {
                result.add("complete");
            }

            @Override
            public void fail(String errorMessage) {
                result.add("fail " + errorMessage);
            }
        });
        return result.poll(10, TimeUnit.SECONDS);
    }
}
