package drawable.size;

import F5.d_2;
import app.content.LazyInitializerFactory;
import kb.h_2;

import android.graphics.drawable.Drawable;

public abstract class DrawableSize {

	public static final Object lazyValue = d_2.v(h_2.NONE, new LazyInitializerFactory(26));

	// Packs width and height as two floats; both halves NaN means the size is unspecified.
	public static final long packSize(Drawable drawable) {
		// Only non-negative intrinsic sizes are packed; a drawable reporting -1 for either
		// dimension, meaning it has no intrinsic size, falls through to the unspecified value.
		if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
			float f = drawable.getIntrinsicWidth();
			float f2 = drawable.getIntrinsicHeight();
			// Width goes in the high 32 bits and height in the low 32; masking the height keeps
			// its sign bits from overwriting the width half.
			long packed = ((long) Float.floatToRawIntBits(f2)) & 0xffffffffL | ((long) Float.floatToRawIntBits(f)) << 32;
			return packed;
		}
		return 9205357640488583168L;
	}
}
