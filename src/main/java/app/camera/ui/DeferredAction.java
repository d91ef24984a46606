/*
 * Runs one of two deferred tasks, chosen by mode. Mode 0 stores the display id of the holder's
 * root view. Any other mode passes the activity's launch intent to setCameraConfig.
 */
package app.camera.ui;

import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.luck.lib.camerax.PictureCameraActivity;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final KeyEvent.Callback target;

    public DeferredAction(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Holder holder = (Holder) target;

                View view = holder.rootView;
                // While the view or its display is absent, displayId keeps its earlier value,
                // which DisplayRotationListener compares against.
                if (view != null) {
                    Display display = view.getDisplay();
                    if (display != null) {
                        holder.displayId = display.getDisplayId();
                    }
                }

                break;
            default:
                PictureCameraActivity activity = (PictureCameraActivity) target;
                activity.u0.setCameraConfig(activity.getIntent());
        }
    }
}
