/*
 * Reads a serialized nine-patch chunk into division arrays, colors and padding; parse is the only
 * entry point and reads fields strictly in byte order, so moving any read shifts every later
 * field.
 */
package com.solvimex.lib_glide;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 解析 9-patch.png
 */
public class NinePatchChunk {
    public static final int FLAG_SET = 0x1;

    public static final int FLAG_UNSET = 0x0;
    public final Rect padding = new Rect();
    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    /**
     * Division counts must be nonzero and even, since a set low bit means odd: 4 passes, while 3
     * or 0 throws.
     */
    private static void validateDivision(int divisions) {
        if (divisions == 0 || (divisions & FLAG_SET) != 0) {
            throw new RuntimeException("invalid nine-patch: " + divisions);
        }
    }

    public static NinePatchChunk parse(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        // A leading zero byte yields null before any count is read.
        if (buffer.get() == FLAG_UNSET)
            return null;
        NinePatchChunk chunk = new NinePatchChunk();
        chunk.xDivs = new int[buffer.get()];
        chunk.yDivs = new int[buffer.get()];
        chunk.colors = new int[buffer.get()];
        validateDivision(chunk.xDivs.length);
        validateDivision(chunk.yDivs.length);
        // These two ints are read only to advance the position to the padding fields.
        buffer.getInt();
        buffer.getInt();
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();
        // One more skipped int sits before the division data.
        buffer.getInt();

        readInts(chunk.xDivs, buffer);
        readInts(chunk.yDivs, buffer);
        readInts(chunk.colors, buffer);
        return chunk;
    }

    /**
     * Fills the array from the buffer's current position, advancing four bytes per entry.
     */
    private static void readInts(int[] ints, ByteBuffer buffer) {
        for (int i = 0, N = ints.length; i < N; i++) {
            ints[i] = buffer.getInt();
        }
    }
}
