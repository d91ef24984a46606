/*
 * Handles pinch-scale events for one of two targets, chosen by kind. Kind 0 treats the target as a
 * GestureTouchHandler and multiplies the camera's current zoom ratio by the gesture's scale
 * factor. Any other kind treats the target as a GestureCropImageView and scales the image around
 * its stored midpoint. Both paths return true, which tells the detector the event was handled.
 */
package app.gesture;

import app.camera.CameraController;
import app.capture.ZoomState;

import app.async.CallExecutor;

import android.view.ScaleGestureDetector;

import androidx.lifecycle.D_2;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * 0 selects camera zoom; any other value selects crop-image scaling.
     */
    public final int kind;
    /**
     * Cast according to kind. A target of the wrong type throws ClassCastException on the first
     * scale event.
     */
    public final Object target;

    public ScaleListener(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (kind) {
            case 0: {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                CallExecutor callbackListener = ((GestureTouchHandler) target).listener;
                // With no listener set, a pinch does not change the camera zoom.
                if (callbackListener != null) {
                    // The listener's first item holds the zoom state and its second the
                    // controller. Zoom changes only when zoomEnabled is true and a zoom state is
                    // present.
                    D_2 zoomStateData = (D_2) callbackListener.first;
                    CameraController controller = (CameraController) callbackListener.second;
                    if (controller.zoomEnabled && zoomStateData.c() != null) {
                        float zoomRatio = ((ZoomState) zoomStateData.c()).getZoomRatio();
                        // Because onScale returns true, each scale factor is measured from the
                        // previous event, so the zoom compounds. Example: a ratio of 2.0 and a
                        // factor of 1.1 request 2.2.
                        controller.cameraControl.setZoomRatio(zoomRatio * scaleFactor);
                    }
                }
                return true;
            }
            default: {
                final GestureCropImageView gestureCropImageView = (GestureCropImageView) target;

                // The pivot is the view's stored midpoint, not the focus point of the gesture.
                float f = gestureCropImageView.mMidPntX;
                float f2 = gestureCropImageView.mMidPntY;
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                gestureCropImageView.postScale(scaleFactor, f, f2);
                return true;
            }
        }
    }

}
