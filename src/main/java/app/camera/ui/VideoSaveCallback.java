package app.camera.ui;

import androidx.camera.core.VideoCapture;

/**
 * Declares empty overrides, so save and error events are not handled here.
 */
public final class VideoSaveCallback implements VideoCapture.OnVideoSavedCallback {
    @Override
    public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
    }

    @Override
    public void onError(int videoCaptureError, String message, Throwable cause) {
    }
}
