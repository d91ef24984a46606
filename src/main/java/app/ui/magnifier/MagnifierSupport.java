/*
 * Holds the semantics key named MagnifierPositionInRoot and a check for API level 28 or later.
 */
package app.ui.magnifier;

import semantics.PropertyKey;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final PropertyKey magnifierPositionKey = new PropertyKey("MagnifierPositionInRoot");

    /**
     * API level 28 is Android 9, the first release with the platform Magnifier class.
     */
    public static boolean isApi28OrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
