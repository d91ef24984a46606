/*
 * Turns device orientation angles into rotation indices from 0 to 3. When the index changes, it
 * pushes the new index to the camera controller's capture and output use cases. lastOrientation
 * keeps the last index applied, so angles inside the same quarter are ignored. The output use case
 * rebuilds and republishes its output only when updateTargetRotation returns true and a current
 * output exists.
 */
package app.gesture;

import app.camera.CameraController;
import app.capture.OutputUseCase;
import app.capture.RotatableUseCase;

import app.common.PublishCallback;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {

    /**
     * May be null. In that case an orientation change only updates lastOrientation.
     */
    public CameraController callback;
    /**
     * Starts at 0, so a first reading between 315 and 45 degrees sends nothing.
     */
    public int lastOrientation;


    @Override
    public final void onOrientationChanged(int orientation) {


        // Unknown readings are dropped and leave lastOrientation unchanged.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        // Maps the device angle to a rotation index; angles outside the ranges fall back to 0.
        final int newOrientation = (orientation >= 45 && orientation < 135) ? 3 :
                (orientation >= 135 && orientation < 225) ? 2 :
                        (orientation >= 225 && orientation < 315) ? 1 : 0;

        // Example: 100 degrees maps to 3 and is sent. A later 120 also maps to 3 and stops here.
        // Then 200 maps to 2 and is sent.
        if (lastOrientation != newOrientation) {
            lastOrientation = newOrientation;

            CameraController controller = this.callback;

            if (controller != null) {

                RotatableUseCase captureUseCase = controller.captureUseCase;
                if (captureUseCase != null) {
                    captureUseCase.setTargetRotation(newOrientation);
                }

                OutputUseCase outputUseCase = controller.outputUseCase;
                // The rebuilt output replaces outputState.value only when updateTargetRotation
                // returns true and currentOutput() is not null.
                if (outputUseCase != null && outputUseCase.updateTargetRotation(newOrientation)) {
                    PublishCallback output = outputUseCase.currentOutput();
                    if (output != null) {
                        outputUseCase.outputState.value = outputUseCase.buildOutput(output, false);
                    }
                }
            }
        }
    }

    public OrientationListener(Context context) {
        super(context);
    }
}
