/*
 * Five bodies share one class and are picked by $arity, each reading content as a different type
 * alongside the float size. Modes 0, 1, 3 and 4 take a composer and an Integer flag word; they
 * draw only when composerImpl.V returns true and otherwise call Y. Mode 2 takes a tap offset and a
 * layout size instead, and it either resets a ZoomState or moves it to scale size. A content
 * object that does not match its mode fails with ClassCastException only when invoke runs.
 */
package app.ui3;

import M0.E6;
import M0.d2;
import Q0.H_2;
import Q0.g0_2;
import Q0.j_2;
import Q0.k;
import a1.d_2;
import app.entity.Content;
import app.entity.UserEntity;
import h1.o_2;
import density.l_2;
import kb.Unit;
import o1.b_2;
import p1.F_2;
import p1.u_2;
import w1.f_2;
import zb.Function1;
import zb.Function2;

public final class KeyedContentLambda implements Function2 {

    /**
     * 0 means a d_2 content lambda, 1 a painter, 2 the zoom toggle, 3 Content text, and any other
     * value a UserEntity name.
     */
    public final int $arity;

    @Override
    public final Object invoke(final Object a1, final Object a2) {
        switch (this.$arity) {
            case 0: {
                // content is invoked with size boxed as a Float, the composer and a zero flag.
                final d_2 content = (d_2) this.content;
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    content.invoke(Float.valueOf(this.size), composer, Integer.valueOf(0));
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final f_2 painter = (f_2) this.content;
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    // A null painter still gets the e0 and q(false) pair, with a different
                    // constant, so both paths make the same calls around their content.
                    if (painter != null) {
                        composerImpl.e0(-163675432);
                        final float size = this.size;
                        final boolean sizeChanged = composerImpl.e(size);
                        Object block = composerImpl.S();
                        // The LayerAlphaLambda is rebuilt only when e(size) returns true or S
                        // returns j_2.a, and the new one is handed to o0; otherwise the object S
                        // returned is reused.
                        if (sizeChanged || block == j_2.a) {
                            block = new LayerAlphaLambda(0, size);
                            composerImpl.o0(block);
                        }
                        final Function1 layerBlock = (Function1) block;
                        // The painter is drawn with layerBlock applied to o_2.a through F_2.s.
                        d2.b(painter, null, F_2.s(o_2.a, layerBlock), 0L, composer, 48, 8);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(-778768323);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ZoomState zoomState = (ZoomState) this.content;
                final b_2 tapOffset = (b_2) a1;
                final l_2 layoutSize = (l_2) a2;
                // Zoomed in: reset; otherwise zoom to the target scale around the tapped point
                if (zoomState.currentScale() > 1.0F) {
                    zoomState.reset();
                } else {
                    // Each packed long holds x in its high 32 bits and y in its low 32 bits; the
                    // tap halves are float bits, while the bound halves are ints.
                    final long offset = tapOffset.a;
                    final long bounds = layoutSize.a;
                    final float scale = zoomState.currentScale();
                    final g0_2 offsetX = zoomState.offsetX;
                    final float currentX = offsetX.g();
                    // Example: width 1000, tap x 300, scale 1 and size 3 give deltaX 200 and
                    // scaleDelta 2, so offsetX grows by 400.
                    final float deltaX = (int) (bounds >> 32) / 2.0F - Float.intBitsToFloat((int) (offset >> 32));
                    final float targetScale = this.size;
                    final float scaleDelta = targetScale - scale;
                    // Both offsets are updated before the scale changes, so scaleDelta uses the
                    // scale read before the tap.
                    offsetX.h(deltaX * scaleDelta + currentX);
                    final g0_2 offsetY = zoomState.offsetY;
                    final float currentY = offsetY.g();
                    offsetY.h(((int) (bounds & 0xffffffffL) / 2.0F - Float.intBitsToFloat((int) (offset & 0xffffffffL))) * scaleDelta + currentY);
                    // When size is above 1, the next tap sees a scale above 1 and resets.
                    zoomState.scale.h(targetScale);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Content content = (Content) this.content;
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    // content.text is drawn with a modifier that F_2.u builds from size.
                    E6.b(content.text, F_2.u(o_2.a, this.size, 0.0F, null, 524283), 0L, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, null, null, composer, 0, 24960, 241660);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
            default: {
                final UserEntity user = (UserEntity) this.content;
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    final String name = user.name;
                    // The name is drawn in the fixed color u_2.e, not in a color taken from the
                    // user.
                    final long color = u_2.e;
                    E6.b(name, F_2.u(o_2.a, this.size, 0.0F, null, 524283), color, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 384, 0, 262136);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Its type depends on $arity: d_2, f_2, ZoomState, Content or UserEntity.
     */
    public final Object content;
    /**
     * Used as the argument to content, the input of the layer lambda, the zoom target scale, or
     * the width passed to F_2.u, depending on the mode.
     */
    public final float size;

    public KeyedContentLambda(final Object content, final float size, final int $reified) {
        this.$arity = $reified;
        this.content = content;
        this.size = size;
    }

}
