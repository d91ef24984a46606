/*
 * A CameraCallback with no members of its own, for places that need a callback object with no
 * added behavior.
 */
package app.camera.ui;

import app.gesture.CameraCallback;

public final class EmptyCameraCallback implements CameraCallback {
}
