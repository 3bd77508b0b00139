/*
 * Filesystem helpers that make sure a directory exists and move a file onto a target path, and
 * report failures through the nested IOException subclasses. When an operation fails, the helpers
 * inspect the filesystem afterwards to choose a cause, such as a target that could not be deleted
 * or a missing parent, and chain it onto the thrown exception.
 */
package file.util;

import com.facebook.common.internal.Preconditions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * 文件工具。
 */
public class FileUtils {

    /**
     * 确保目录可用。
     *
     * @param dir 目录
     * @throws CreateDirException
     */
    public static void ensureDirectory(File dir) throws CreateDirException {
        if (dir.exists()) {
            if (dir.isDirectory())
                return; /* Already exists */
            // A regular file occupies the path, so it must be removed before mkdirs can create the
            // directory; if the delete fails, a DeleteException becomes the cause.
            if (!dir.delete())
                throw new CreateDirException(dir.getAbsolutePath(), new DeleteException(dir.getAbsolutePath()));
        }

        // mkdirs returns false if another process created the directory in the meantime, so
        // isDirectory is checked again before reporting failure.
        if (!dir.mkdirs() && !dir.isDirectory()) /* Recheck in case of race */
            throw new CreateDirException(dir.getAbsolutePath()); /* Unknown failure */
    }

    /**
     * 重命名文件。
     *
     * @param from 源
     * @param to   目标
     * @throws RenameException
     */
    public static void renameFile(File from, File to) throws RenameException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);

        // Any existing target is removed first and the result is ignored; a target that survives
        // is reported as a DeleteException below.
        to.delete();

        if (from.renameTo(to))
            return;

        // This diagnoses why the rename failed. If the target still exists, it could not be
        // deleted. If the target is gone, a missing source with an existing parent gives
        // FileNotFoundException, and a missing parent gives ParentNotFoundException. When none of
        // these applies, the cause stays null and the RenameException carries only its message.
        IOException cause = null;
        if (!to.exists()) {
            if (from.getParentFile().exists()) {
                if (!from.exists()) {
                    cause = new FileNotFoundException(from.getAbsolutePath());
                }
            } else {
                cause = new ParentNotFoundException(from.getAbsolutePath());
            }
        } else {
            cause = new DeleteException(to.getAbsolutePath());
        }

        String message = "Unknown error renaming " + from.getAbsolutePath() + " to " + to.getAbsolutePath();
        throw new RenameException(message, cause);
    }

    /**
     * 删除异常。
     */
    public static class DeleteException extends IOException {
        public DeleteException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * 重命名异常。
     */
    public static class RenameException extends IOException {

        public RenameException(String detailMessage) {
            super(detailMessage);
        }


        public RenameException(String message, @Nullable Throwable cause) {
            super(message);
            // The superclass takes only the message, so the cause is attached afterwards;
            // initCause accepts a null cause.
            initCause(cause);
        }
    }

    /**
     * 文件未找到异常。
     */
    public static class ParentNotFoundException extends FileNotFoundException {

        public ParentNotFoundException(String s) {
            super(s);
        }

    }

    /**
     * 创建目录异常。
     */
    public static class CreateDirException extends IOException {

        public CreateDirException(String detailMessage) {
            super(detailMessage);
        }

        public CreateDirException(String detailMessage, Throwable throwable) {
            super(detailMessage);
            initCause(throwable);
        }
    }
}
