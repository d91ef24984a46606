/*
 * Static one-line wrappers around platform calls: turning off force dark, SSL session tickets, the
 * accessibility text-entry key, creating WindowInsets.Builder and setting its insets, raw
 * coordinates of the first pointer, and magnifier zoom. Each method passes its arguments straight
 * through. Callers must check the device API level first, because these platform methods exist
 * only on newer Android releases.
 */
package app.ui.magnifier;

import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Magnifier;

import javax.net.ssl.SSLSocket;

public abstract class ApiHelper {
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns session tickets on for the given socket through the platform SSLSockets helper.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void enableTextEntryKey(AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTextEntryKey(true);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts with the given insets, so the setters below change only the types
     * they set.
     */
    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static float rawX(MotionEvent motionEvent) {
        // Pointer index 0 is the first pointer, so this returns its position in screen coordinates
        // rather than coordinates relative to the view.
        return motionEvent.getRawX(0);
    }

    public static float rawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static void resetMagnifierZoom(Magnifier magnifier) {
        magnifier.setZoom(Float.NaN);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
