package app.selection;

import app.tags.LogTag;

public abstract class SelectionHandleDefaults {
    public static final float handleSize = 25.0f;
    /**
     * Alias of handleSize; both are 25.
     */
    public static final float handleSizeDp = SelectionHandleDefaults.handleSize;
    public static final LogTag tag = new LogTag("SelectionHandleInfo");

    // Moves a packed offset up by one unit on the y axis.
    public static final long decrementY(long l) {
        float f = Float.intBitsToFloat((int)(l >> 32));
        // Only the low 32 bits change, and x is rebuilt bit for bit. For example, (3.0, 10.0)
        // becomes (3.0, 9.0).
        float f2 = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL)) - 1.0f;
        return (long)Float.floatToRawIntBits(f) << 32 | (long)Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
    }
}
