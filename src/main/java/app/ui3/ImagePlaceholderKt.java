/*
 * Draws a container through W5_2.a, whose content lambda wraps ComposeLambda2 with a row state and
 * spec. PlaceholderContent either computes default colors, elevation, state and modifier or keeps
 * the caller's values, then stores the resolved values in an x3_2 on the scope returned by u.
 */
package app.ui3;

import M0.W5_2;
import M0.s3_2;
import M0.x3_2;

import app.notifications.ComposeLambda2;

public abstract class ImagePlaceholderKt {
    public static final float PlaceholderSize = 56;

    public static final void PlaceholderContent(h1.r_2 modifier,
                                                long containerColor,
                                                long contentColor,
                                                float elevation,
                                                h0.R0_2 rowScopeState,
                                                a1.d_2 spec,
                                                Q0.k composer,
                                                int changed) {
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        composerImpl.f0(-1220136508);
        int dirty = changed | 9366;
        h0.R0_2 resolvedState;
        h1.r_2 resolvedModifier;
        if (composerImpl.V(dirty & 1, (74899 & dirty) != 74898)) {
            composerImpl.a0();
            // Defaults apply when bit 0 of changed is clear or E returns true. In that case the
            // containerColor, contentColor and elevation parameters are overwritten, contentColor
            // is derived from the color scheme and the new containerColor, and the caller's
            // modifier and rowScopeState are ignored.
            if ((changed & 1) == 0 || composerImpl.E()) {
                float defaultElevation = s3_2.a;
                containerColor = M0.D0_2.e(P0.O_2.a, composerImpl);
                M0.C0_2 colorScheme = (M0.C0_2) composerImpl.a(M0.D0_2.a);
                contentColor = M0.D0_2.a(colorScheme, containerColor);
                elevation = s3_2.a;
                h0.J0 scope = N0.k.l(composerImpl);
                resolvedState = new h0.l0_2(scope, h0.b_2.n | 32);
                resolvedModifier = h1.o_2.a;
            } else {
                composerImpl.Y();
                resolvedState = rowScopeState;
                resolvedModifier = modifier;
            }

            composerImpl.r();
            W5_2.a(resolvedModifier,
                null,
                containerColor,
                contentColor,
                elevation,
                0.0F,
                null,
                a1.i_2.d(-895432353,
                    new ComposeLambda2(17, resolvedState, spec),
                    composerImpl),
                composerImpl,
                12582918,
                98);
        } else {
            composerImpl.Y();
            resolvedState = rowScopeState;
            resolvedModifier = modifier;
        }

        Q0.u0_2 scopeUpdate = composerImpl.u();
        // x3_2 receives the resolved values, defaults included, together with the original changed
        // rather than dirty.
        if (scopeUpdate != null) {
            scopeUpdate.d = new x3_2(resolvedModifier, containerColor, contentColor, elevation, resolvedState, spec, changed, 1);
        }
    }
}
