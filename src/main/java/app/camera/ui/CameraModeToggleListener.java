/*
 * Switches the holder's camera mode between 0 and 1 on each click, then redraws its UI to match.
 */
package app.camera.ui;

import android.view.View;

public final class CameraModeToggleListener implements View.OnClickListener {
    public final Holder fragment;

    public CameraModeToggleListener(Holder useCaseController) {
        this.fragment = useCaseController;
    }

    @Override
    public final void onClick(View view) {
        Holder holder = this.fragment;
        int mode = 0;

        // Any mode other than 0 becomes 0, so a stray value such as 2 also resets to 0.
        if (holder.cameraMode == 0) {
            mode = 1;
        }

        holder.cameraMode = mode;
        holder.updateUi();
    }
}
