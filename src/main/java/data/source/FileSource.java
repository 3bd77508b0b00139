/*
 * Exposes a file on disk as a ByteSource. Each openStream call opens a new FileInputStream, and
 * each read loads the whole file into an array again. Instances compare and hash by their File, so
 * two sources for the same path are equal.
 */
package data.source;

import com.facebook.common.internal.Files;
import com.facebook.common.internal.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

public class FileSource implements ByteSource {

    private final File file;

    private FileSource(File file) {
        this.file = Preconditions.checkNotNull(file);
    }

    @Nullable
    public static FileSource create(File file) {
        // A null file yields null rather than an exception, so the constructor's null check is
        // never reached through this path.
        return file != null ? new FileSource(file) : null;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FileSource))
            return false;
        return file.equals(((FileSource) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public byte[] read() throws IOException {
        return Files.toByteArray(file);
    }

    @Override
    public long size() {
        // File.length returns 0 for a missing file, so size cannot tell an absent file from an
        // empty one.
        return file.length();
    }
}
