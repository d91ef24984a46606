/*
 * Runs one of two AccountScreensKt calls with arguments captured at construction, and returns
 * Unit. Each constructor fixes kind, so the constructor used decides which call runs. The first
 * constructor sets kind 0, holds a UserEntity and leads to UserProfileRow. The second sets kind 1,
 * holds a Function1 and leads to TermsOfServiceCheckbox. Both calls get enabled, style, the
 * composer, and changed with bit 0 set and passed through Q0.q_2.M; changedMask is passed as
 * stored.
 */
package app.ui3;

import app.entity.UserEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionComposableWithKind implements Function2 {
    public final int kind;
    /**
     * Typed Object because it holds either a UserEntity or a Function1. The cast in invoke holds
     * only because kind always matches the constructor that filled this field.
     */
    public final Object payload;
    public final boolean enabled;
    public final h1.r_2 style;
    public final int changed;
    public final int changedMask;

    public ActionComposableWithKind(UserEntity payload, boolean enabled, h1.r_2 style, int changed, int changedMask) {
        this.kind = 0;
        this.payload = payload;
        this.enabled = enabled;
        this.style = style;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public ActionComposableWithKind(h1.r_2 style, boolean enabled, Function1 payload, int changed, int changedMask) {
        this.kind = 1;
        this.style = style;
        this.enabled = enabled;
        this.payload = payload;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                UserEntity user = (UserEntity) this.payload;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                int nextChanged = Q0.q_2.M(changed | 1);
                AccountScreensKt.UserProfileRow(user, this.enabled, style, composer, nextChanged, changedMask);
                break;
            }

            default: {
                Function1 callback = (Function1) this.payload;
                Q0.k composer = (Q0.k) composerArg;
                ((Integer) changedArg).getClass();
                int nextChanged = Q0.q_2.M(changed | 1);
                AccountScreensKt.TermsOfServiceCheckbox(style, this.enabled, callback, composer, nextChanged, changedMask);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
