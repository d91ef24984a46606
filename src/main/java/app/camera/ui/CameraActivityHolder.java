/*
 * Stores a PictureCameraActivity so it can be passed where an ActivityHost is expected; it holds
 * only that reference.
 */
package app.camera.ui;

import app.gesture.ActivityHost;

import com.luck.lib.camerax.PictureCameraActivity;

public final class CameraActivityHolder implements ActivityHost {
    public final PictureCameraActivity activity;

    public CameraActivityHolder(PictureCameraActivity pictureCameraActivity) {
        this.activity = pictureCameraActivity;
    }
}
