/*
 * Reacts to display changes. When the changed display matches the holder's stored displayId, it
 * sends the root view's current rotation to the camera controller and the orientation tracker.
 * Added and removed displays are ignored. The match depends on displayId having been recorded, as
 * DeferredAction mode 0 does.
 */
package app.camera.ui;

import android.hardware.display.DisplayManager;

import app.usecase.CameraController;
import app.usecase.OrientationTracker;

import cameracore.PublishCallback;

public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    public final Holder fragment;

    public DisplayRotationListener(Holder roundedCornerFrameLayout) {
        this.fragment = roundedCornerFrameLayout;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        Holder holder = this.fragment;
        if (displayId == holder.displayId) {
            CameraController cameraController = holder.cameraController;
            if (cameraController != null) {
                cameraController.setTargetRotation(holder.rootView.getDisplay().getRotation());
            }
            OrientationTracker tracker = holder.orientationTracker;
            if (tracker != null) {
                int rotation = holder.rootView.getDisplay().getRotation();
                // The tracker republishes only when the rotation actually differs and it has a
                // current config; the resolved config is written into its state value.
                if (tracker.isRotationChanged(rotation)) {
                    PublishCallback config = tracker.currentConfig();
                    if (config != null) {
                        tracker.state.value = tracker.resolveConfig(config, false);
                    }
                }
            }
        }
    }
}
