/*
 * Renders one of two toggles from a nullable Boolean: kind 0 passes the value as is under the
 * label "LikeButton", and any other kind passes it inverted under "DislikeButton". Both branches
 * test the int argument with V, build or reuse a ToggleActionHandler tied to state and onChange,
 * and pass a ComposeLambda over host as the content.
 */
package app.sync;

import K1.L_2;

import M0.r4_2;

import Q0.Z0_2;
import Q0.j_2;

import a1.i_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.nav.NavHelper;

import h1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReactionButtonContent implements Function2 {
    public final int kind;
    /**
     * Worked cases: true gives like true and dislike false, false gives like false and dislike
     * true, and null gives false to both.
     */
    public final Boolean checked;
    public final NavHelper state;
    public final Function1 onChange;
    public final Z0_2 host;

    public ReactionButtonContent(Boolean isActive, NavHelper state, Function1 onLiked, Z0_2 interactionState, int i) {
        this.kind = i;
        this.checked = isActive;
        this.state = state;
        this.onChange = onLiked;
        this.host = interactionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // changed values whose two low bits equal 2 make the second argument false; 0, 1
                // and 3 make it true, and when V returns false only Y is called.
                if (composerImpl.V(changed & 1, (changed & 3) != 2)) {
                    Boolean bool = this.checked;
                    boolean z = bool != null ? bool.booleanValue() : false;
                    // Both j and h always run because of the non-short-circuit |.
                    boolean leftChanged = composerImpl.j(this.state) | composerImpl.h(this.onChange);
                    Object rememberedValue = composerImpl.S();
                    // A handler with code 0 is built and given to o0 only when a check returned
                    // true or S returned j_2.a; otherwise the object from S is reused.
                    if (leftChanged || rememberedValue == j_2.a) {
                        rememberedValue = new ToggleActionHandler(this.state, this.onChange, 0);
                        composerImpl.o0(rememberedValue);
                    }
                    r4_2.n(z, (Function1) rememberedValue, L_2.v(o_2.a, "LikeButton"), false, null, null, i_2.d(-1854147566, new ComposeLambda(this.host, 1), composer), composer, 12583296, 120);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.V(changed2 & 1, (changed2 & 3) != 2)) {
                    Boolean bool2 = this.checked;
                    // Inverted only when non-null, so a missing value never switches the dislike
                    // toggle on.
                    boolean z2 = bool2 != null ? !bool2.booleanValue() : false;
                    boolean leftChanged2 = composerImpl2.j(this.state) | composerImpl2.h(this.onChange);
                    Object rememberedValue2 = composerImpl2.S();
                    if (leftChanged2 || rememberedValue2 == j_2.a) {
                        // Code 2 here and code 0 in the like branch give the two toggles
                        // differently configured handlers; the ComposeLambda indices differ
                        // likewise, 0 here and 1 above.
                        rememberedValue2 = new ToggleActionHandler(this.state, this.onChange, 2);
                        composerImpl2.o0(rememberedValue2);
                    }
                    r4_2.n(z2, (Function1) rememberedValue2, L_2.v(o_2.a, "DislikeButton"), false, null, null, i_2.d(439092646, new ComposeLambda(this.host, 0), composer2), composer2, 12583296, 120);
                } else {
                    composerImpl2.Y();
                }
                return Unit.INSTANCE;
        }
    }
}
