/*
 * Contract for byte data that can be read as a stream or as a whole array, with a known length.
 */
package data.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * 字节数据源。
 */
public interface ByteSource {
    /**
     * 获取数据流。
     */
    InputStream openStream() throws IOException;

    /**
     * 获取数据。
     */
    byte[] read() throws IOException;

    long size();
}
