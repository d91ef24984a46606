package image.decode;

import E3.K_2;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Decodes 2-bit run-length coded lines into ARGB pixels through a four-entry color table, filling
 * every other line of a region.
 */
public final class TileDecoder {
    public final int[] codeTable = new int[4];
    public int[] pixels;
    public int offsetX;
    public int offsetY;
    public Rect clipRect;
    public int lastX = -1, lastY = -1;
    public boolean dirty;
    public boolean hasAlpha;

    public static int getOrFirst(int[] arr, int i) {
        return (i >= 0 && i < arr.length) ? arr[i] : arr[0];
    }

    // Scales the 4-bit alpha to 8 bits and puts it over the RGB value
    public static int withAlpha(int rgb, int alpha) {
        // Multiplying by 17 maps 0..15 onto 0..255, e.g. 15 * 17 = 255 and 8 * 17 = 136; the sum
        // is then shifted into the top byte.
        return rgb & 0x00FFFFFF | alpha * 17 << 24;
    }

    public final void decodeRegion(K_2 reader, boolean evenLines, Rect rect, int[] output) {
        int width = rect.width();
        int height = rect.height();
        // Lines are written interlaced: evenLines starts at line 0, otherwise line 1, and each
        // finished line steps by 2.
        int line = !evenLines ? 1 : 0;
        int offset = line * width;
        while (true) {
            int x = 0;
            while (true) {
                int limit = 1;
                int code = 0;
                int colorIndex;
                int runLength;
                // Reads nibbles until the run code reaches its length threshold;
                // a code below 4 runs to the end of the line
                while (true) {
                    // Each nibble raises the threshold fourfold (1, 4, 16, 64), so a code has 1 to
                    // 4 nibbles; past 64 the code is taken as is.
                    if (code >= limit || limit > 64) {
                        colorIndex = code & 3;
                        // The low two bits pick the color and the rest is the run length, e.g.
                        // code 0x1D gives color 1 and run 7.
                        runLength = code < 4 ? width : code >> 2;
                        break;
                    }
                    // Fewer than four bits left means the data has run out, so decoding of the
                    // region stops here.
                    if (reader.b() < 4) {
                        return;
                    }

                    code = code << 4 | reader.i(4);
                    limit <<= 2;
                }

                // Runs are clipped to the space left on the current line, so no run spills into
                // the next line.
                int length = Math.min(runLength, width - x);
                if (length > 0) {
                    int end = offset + length;
                    Arrays.fill(output, offset, end, codeTable[colorIndex]);
                    x += length;
                    offset = end;
                }

                if (x >= width) {
                    line += 2;
                    if (line >= height) {
                        return;
                    }

                    offset = line * width;
                    // Lines start on a fresh reader boundary, so the reader is realigned before
                    // the next line is decoded.
                    reader.c();
                    break;
                }
            }
        }
    }
}
