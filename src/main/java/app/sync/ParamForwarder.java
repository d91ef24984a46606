/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer, returning Unit. Kind 0 forwards to ItemMapperKt.OptionalToggle, and kind 1 or any
 * other value forwards to e6_2.a. callback and block are shared between the kinds: for kind 0 they
 * hold a nullable Boolean and a Function1, for kind 1 a Function0 and a d_2. In both branches
 * changed is ORed with 1 before going through q_2.M, and flags is passed unchanged.
 */
package app.sync;

import M0.e6_2;

import Q0.q_2;

import a1.d_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.items.ItemMapperKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamForwarder implements Function2 {
    public final int kind;
    public final Object callback;
    public final long colorValue;
    public final Function block;
    public final Modifier style;
    public final long contentColor;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int flags;

    /**
     * callback here holds the Boolean state rather than a function; it is forwarded as is, so a
     * null Boolean reaches OptionalToggle.
     */
    public ParamForwarder(Boolean bool, long j, Function1 function1, Modifier modifier, long j2, boolean z, boolean z2, int i, int i2) {
        this.kind = 0;
        this.callback = bool;
        this.colorValue = j;
        this.block = function1;
        this.style = modifier;
        this.contentColor = j2;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Argument order differs from the first constructor: enabled and the Function0 come first, and
     * the animation spec is stored in block.
     */
    public ParamForwarder(boolean z, Function0 function0, Modifier modifier, boolean z2, long j, long j2, d_2 animationSpec, int i, int i2) {
        this.kind = 1;
        this.enabled = z;
        this.callback = function0;
        this.style = modifier;
        this.selected = z2;
        this.colorValue = j;
        this.contentColor = j2;
        this.block = animationSpec;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The int argument is unboxed in both branches only to enforce that it is a
                // Number; its value never reaches the forwarded call.
                Boolean bool = (Boolean) this.callback;
                Function1 function1 = (Function1) this.block;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ItemMapperKt.OptionalToggle(bool, this.colorValue, function1, this.style, this.contentColor, this.enabled, this.selected, composer, q_2.M(this.changed | 1), this.flags);
                break;
            default:
                Function0 function02 = (Function0) this.callback;
                d_2 animationSpec = (d_2) this.block;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                e6_2.a(this.enabled, function02, this.style, this.selected, this.colorValue, this.contentColor, animationSpec, composer2, q_2.M(this.changed | 1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
