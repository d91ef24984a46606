/*
 * Captures every argument of ItemMapperKt.Toggle and replays that call when invoked with a
 * Composer, returning Unit. The int argument is unboxed but its value is ignored. flags goes
 * through q_2.M with its lowest bit set, so 4 becomes 5 and 5 stays 5, while extraFlags is passed
 * unchanged.
 */
package app.sync;

import Q0.q_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.items.ItemMapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingContent implements Function2 {
    public final boolean checked;
    public final long duration;
    public final Function1 action;
    public final Modifier style;
    public final long spacing;
    public final boolean outlined;
    public final boolean filled;
    public final int flags;
    public final int extraFlags;

    public ForwardingContent(boolean z, long j, Function1 function1, Modifier modifier, long j2, boolean z2, boolean z3, int i, int i2) {
        this.checked = z;
        this.duration = j;
        this.action = function1;
        this.style = modifier;
        this.spacing = j2;
        this.outlined = z2;
        this.filled = z3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting here means that a first argument that is not a Composer throws
        // ClassCastException before Toggle is reached.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ItemMapperKt.Toggle(this.checked, this.duration, this.action, this.style, this.spacing, this.outlined, this.filled, composer, q_2.M(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
