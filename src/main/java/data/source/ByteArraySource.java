/*
 * Serves an in-memory byte array as a ByteSource. Each openStream call returns a fresh stream that
 * starts at offset zero, while read returns the stored array itself, so any change to it is seen
 * by every caller.
 */
package data.source;

import com.facebook.common.internal.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArraySource implements ByteSource {

    private final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        // checkNotNull rejects a null array here, so size and the streams never see null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public InputStream openStream() throws IOException {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public byte[] read() {
        return bytes;
    }

    @Override
    public long size() {
        return bytes.length;
    }
}
