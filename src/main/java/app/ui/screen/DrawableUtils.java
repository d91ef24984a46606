package app.ui.screen;

import android.graphics.drawable.Drawable;

import app.util7.DispatcherScope;

import app.lang.LazyMode;

public abstract class DrawableUtils {

    /**
     * This is built on first access from kind 0, a Handler on the main looper.
     */
    public static final Object lazyValue = DispatcherScope.lazy(LazyMode.NONE, new ValueSupplier(0));

    /**
     * Packs the intrinsic width (high 32 bits) and height (low 32 bits) of the drawable as float bits,
     * or returns the unspecified size when either dimension is negative.
     */
    public static final long getIntrinsicSizePacked(Drawable drawable) {
        // A negative dimension, such as a drawable with no intrinsic size, yields the fixed
        // unspecified value instead.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            float floatVal = (float) drawable.getIntrinsicWidth();

            float floatVal2 = (float) drawable.getIntrinsicHeight();

            // For example, width 24 and height 16 give floatToRawIntBits values 0x41C00000 and
            // 0x41800000, so the packed result is 0x41C0000041800000.
            long val2 = (long) Float.floatToRawIntBits(floatVal) << 32 & -4294967296L;

            // The mask stops sign extension of the int from filling the width's high 32 bits.
            long val = Float.floatToRawIntBits(floatVal2) & 4294967295L;

            return val | val2;
        } else {
            return 9205357640488583168L;
        }
    }
}
