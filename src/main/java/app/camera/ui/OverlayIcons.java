/*
 * Holds three fixed integer identifiers in a shared static array.
 */
package app.camera.ui;

public abstract class OverlayIcons {
    public static final int[] overlayIconIds = {2130968829, 2130968830, 2130968831};
}
