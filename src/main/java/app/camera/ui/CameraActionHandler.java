/*
 * Routes capture, update and back-press callbacks to a key-event callback target, casting it to
 * Holder or PictureCameraActivity as each call needs. finishCapture and requestTracker always
 * treat the target as a Holder, while onCancel picks the cast from the mode.
 */
package app.camera.ui;

import android.view.KeyEvent;

import app.gesture.CaptureCallbacks;
import app.gesture.UpdateCallback;

import navigation.BackPressHandler;

import com.luck.lib.camerax.PictureCameraActivity;

public final class CameraActionHandler implements CaptureCallbacks, UpdateCallback, BackPressHandler {
    public final int mode;
    public final KeyEvent.Callback target;

    public CameraActionHandler(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void finishCapture() {
        ((Holder) this.target).finishCapture();
    }

    @Override
    public final void requestTracker() {
        com.bumptech.glide.e_2.x(((Holder) this.target).tracker, 1102);
    }

    @Override
    public final void onCancel() {
        // Mode 1 passes the cancel to the holder's update callback if one is set; any other mode
        // sets result code 0 on the activity and runs its back-press handling.
        switch (mode) {
            case 1:
                UpdateCallback callback = ((Holder) this.target).updateCallback;
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            default:
                PictureCameraActivity activity = (PictureCameraActivity) this.target;
                activity.setResult(0);
                activity.onBackPressed();
        }
    }
}
