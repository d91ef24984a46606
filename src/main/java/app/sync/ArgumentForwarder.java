/*
 * Stores the arguments for one of three composable calls and replays that call when invoked with a
 * Composer and an int, returning Unit. Each constructor fixes kind and fills the shared Object
 * fields with different types, so first, second and third mean different things per kind. invoke
 * switches on kind, casts the fields back to the types that constructor stored, and forwards them.
 * It passes changed with its lowest bit set and flags unchanged. All fields are final, so every
 * invoke forwards the same arguments.
 */
package app.sync;

import M0.f5_2;
import M0.k5_2;

import Q0.q_2;

import a1.d_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.entity.UserSimple;

import app.items.ItemMapperKt;

import f0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import user.ui.UserCardsKt;

public final class ArgumentForwarder implements Function2 {
    /**
     * Selects the branch in invoke: 0 calls ItemMapperKt.LabeledItem, 1 calls fieldRenderer.a, and
     * 2 (or any other value) calls UserCardsKt.UserAvatarRow.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier style;
    public final Object third;
    public final boolean selected;
    public final long size;
    /**
     * Forwarded as changed | 1, so only the lowest bit is forced on: 6 becomes 7, while 7 stays 7.
     */
    public final int changed;
    public final int flags;

    /**
     * Argument order differs from the field layout: the UserSimple goes into second and the first
     * String into first, which is where the default branch reads them.
     */
    public ArgumentForwarder(UserSimple userSimple, long size, String str, String userId, Modifier style, boolean z, int i, int i2) {
        this.kind = 2;
        this.second = userSimple;
        this.size = size;
        this.first = str;
        this.third = userId;
        this.style = style;
        this.selected = z;
        this.changed = i;
        this.flags = i2;
    }

    public ArgumentForwarder(k5_2 fieldRenderer, l_2 fieldState, Modifier modifier, f5_2 fieldModel, boolean z, long j, int i, int i2) {
        this.kind = 1;
        this.first = fieldRenderer;
        this.second = fieldState;
        this.style = modifier;
        this.third = fieldModel;
        this.selected = z;
        this.size = j;
        this.changed = i;
        this.flags = i2;
    }

    public ArgumentForwarder(String str, long j, boolean z, Long l, Modifier modifier, d_2 content, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.size = j;
        this.selected = z;
        this.second = l;
        this.style = modifier;
        this.third = content;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException here; the
                // second is unboxed only to enforce that it is a Number, and its value is not
                // used.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ItemMapperKt.LabeledItem((String) this.first, this.size, this.selected, (Long) this.second, this.style, (d_2) this.third, composer, q_2.M(this.changed | 1), this.flags);
                break;
            case 1:
                k5_2 fieldRenderer = (k5_2) this.first;
                l_2 fieldState = (l_2) this.second;
                f5_2 fieldModel = (f5_2) this.third;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                fieldRenderer.a(fieldState, this.style, fieldModel, this.selected, this.size, composer2, q_2.M(this.changed | 1), this.flags);
                break;
            // Only the UserSimple constructor sets kind 2, and this branch casts second to
            // UserSimple and first and third to String to match that layout.
            default:
                ((Number) obj2).intValue();
                UserCardsKt.UserAvatarRow((UserSimple) this.second, this.size, (String) this.first, (String) this.third, this.style, this.selected, (Composer) obj, q_2.M(this.changed | 1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
