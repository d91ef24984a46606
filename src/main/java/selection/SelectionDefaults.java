package selection;

public abstract class SelectionDefaults {
    public static final float handleSize = 25;
    public static final float handleHeight = handleSize;
    public static final R1.A_2 TAG = new R1.A_2("SelectionHandleInfo");

    // Moves a packed (x, y) position up by one unit on the y axis.
    public static final long decrementY(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f;
        long xBits = Float.floatToRawIntBits(x);
        return (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32);
    }
}
