/*
 * Packs a long size and a modifier into a composable callback that picks its output by variant.
 * Variant 0 forwards to DetailScreens.videoDetailScreen and variant 1 to ColoredShadow.shadowFor,
 * each with fixed changed flags. Any other variant, which the two-argument constructor always
 * selects, draws a loading indicator. When a size is set, the indicator is boxed to that size.
 */
package app.profile.screen;

import H1.V_2;

import Q0.H_2;
import Q0.o0_2;

import app.ui.draw.ColoredShadow;

import h0.F0_2;

import kb.z_2;

import loading.LoadingIndicators;

public final class TimeLabelContent implements zb.e_2 {
    public final int variant;
    public final long size;
    public final h1.r_2 modifier;

    public TimeLabelContent(long size, h1.r_2 modifier) {
        this.variant = 2;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Q0.k composer = (Q0.k) obj;
        switch (variant) {
            // Flags for the forwarding cases are fixed, 391 and 385 run through M. The incoming
            // int is only checked to be non-null by getClass.
            case 0: {
                ((Integer) obj2).getClass();
                int i = Q0.q_2.M(391);
                DetailScreens.videoDetailScreen(this.size, this.modifier, composer, i);
                break;
            }
            case 1: {
                ((Integer) obj2).getClass();
                int i2 = Q0.q_2.M(385);
                ColoredShadow.shadowFor(this.size, this.modifier, composer, i2);
                break;
            }
            default: {
                int intValue = (Integer) obj2;
                boolean shouldRender = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                H_2 composerImpl = (H_2) composer;
                // Low two bits equal to 2 allow a skip, in which case Y runs and nothing is drawn.
                if (composerImpl.V(forceFlag, shouldRender)) {
                    long size = this.size;
                    h1.r_2 modifier = this.modifier;
                    // 9205357640488583168L marks an unspecified size
                    if (size != 9205357640488583168L) {
                        composerImpl.e0(-1244013944);
                        // The box takes the two dimensions that h2.h_2.b and h2.h_2.a unpack from
                        // size, with 0 for the other two size arguments. The indicator sits inside
                        // the box with no modifier of its own.
                        h1.r_2 sizedModifier = F0_2.l(modifier, h2.h_2.b(size), h2.h_2.a(size), 0.0F, 0.0F, 12);
                        V_2 measurePolicy = h0.q_2.d(h1.c_2.b, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        o0_2 locals = composerImpl.m();
                        h1.r_2 materialized = h1.a_2.c(composer, sizedModifier);
                        J1.h_2.V.getClass();
                        J1.f_2 constructor = J1.g.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.r0();
                        }
                        Q0.q_2.J(composer, measurePolicy, J1.g.f);
                        Q0.q_2.J(composer, locals, J1.g.e);
                        Q0.q_2.J(composer, hashCode, J1.g.g);
                        Q0.q_2.F(composer, J1.g.h);
                        Q0.q_2.J(composer, materialized, J1.g.d);
                        LoadingIndicators.loadingIndicator(null, composer, 0, 1);
                        // Closes the box node and then the -1244013944 group.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(-1243644858);
                        // Without a size, the indicator takes the caller's modifier directly, with
                        // no wrapping box.
                        LoadingIndicators.loadingIndicator(modifier, composer, 0, 0);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.Y();
                }
                return z_2.a;
            }
        }
        // Variants 0 and 1 break out of the switch and return the unit value here.
        return z_2.a;
    }

    /**
     * Unlike the two-argument constructor, this one takes variant from the caller.
     */
    public TimeLabelContent(long size, h1.r_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.size = size;
        this.modifier = modifier;
    }
}
