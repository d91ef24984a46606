/*
 * Draws a back button whose image depends on whether loading is active with progress below half.
 * The click callback is read through composable.a with CoverPreviewDefaults.quaternaryStyle.
 */
package app.ui5;

import api.CoverPreviewDefaults;
import app.ui.actions.ActionButtons;

public final class LoadingIndicator implements zb.e_2 {
    public final boolean isActive;
    public final float progress;

    public LoadingIndicator(float progress, boolean z) {
        this.isActive = z;
        this.progress = progress;
    }


    @Override
    public final Object invoke(final Object obj, final Object obj1) {
        int value = (Integer) obj1;
        // changed is false only when the low two bits equal 2, e.g. 2 gives false and 3 gives
        // true.
        boolean changed = (value & 3) != 2;

        Q0.k composer = (Q0.k) obj;
        Q0.H_2 composable = (Q0.H_2) composer;
        if (composable.V(value & 1, changed)) {
            M0.X1_2 imageVector2;
            // Active with progress 0.3 takes the e(p1.u_2.e, ...) branch; inactive, or progress
            // 0.5 or more, takes d(composer).
            if (!(isActive && progress < 0.5f)) {
                composable.e0(631654983);
                imageVector2 = M0.Z0_2.d(composer);
                composable.q(false);
            }
            else {
                composable.e0(631651393);
                imageVector2 = M0.Z0_2.e(p1.u_2.e, composer);
                composable.q(false);
            }
            ActionButtons.BackButton(null, false,
                    imageVector2, (zb.a_2) composable.a(CoverPreviewDefaults.quaternaryStyle), composer, 0, 11);
        }
        else {
            composable.Y();
        }

        return kb.z_2.a;
    }
}
