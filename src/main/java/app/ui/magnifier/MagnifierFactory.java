/*
 * Contract for creating a magnifier handle for a view at a given density, and for reporting
 * whether magnification is supported.
 */
package app.ui.magnifier;

import android.view.View;

import app.camera.imaging.LimitHolder;

import density.Density;

public interface MagnifierFactory {
    LimitHolder createMagnifier(View view, Density density);

    boolean isSupported();
}
