package app.camera.ui;

import androidx.camera.core.VideoCapture;

/**
 * Declares no overrides, so save and error events are not handled here.
 */
public final class VideoSaveCallback implements VideoCapture.OnVideoSavedCallback {
}
