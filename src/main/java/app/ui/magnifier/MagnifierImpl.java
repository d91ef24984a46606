/*
 * A LimitHolder whose target is a platform Magnifier, shown at points passed as two floats packed
 * into one long.
 */
package app.ui.magnifier;

import android.widget.Magnifier;

import app.camera.imaging.LimitHolder;

public final class MagnifierImpl extends LimitHolder {

    public MagnifierImpl(int i, Object obj) {
        super(i, obj);
    }

    /**
     * j is the source point and j2 the magnifier center; each packs x as float bits in the upper
     * 32 bits and y in the lower 32. The mask clears both sign bits, so when j2 matches the NaN
     * pair the single-point show overload is used.
     */
    @Override
    public final void showMagnifier(long j, long j2) {
        if (!Float.isNaN(Float.NaN)) {
            ApiHelper.resetMagnifierZoom((Magnifier) target);
        }
        // A packed NaN pair means no separate magnifier center was given
        if ((0x7fffffff7fffffffL & j2) != 9205357640488583168L) {
            ((Magnifier) target).show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)), Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 0xffffffffL)));
        } else {
            ((Magnifier) target).show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
        }
    }
}
